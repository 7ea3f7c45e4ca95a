/*
 * Name list node; emits its children's source separated by commas.
 */
package component.parser;

public class ASTNameList extends SimpleNode {

	public ASTNameList(int i) {
		super(i);
	}

	public void generateSource() {
		generateChildSources(", ");
	}
}
