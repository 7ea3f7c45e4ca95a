/*
 * Switch label node: prints the first token, any child source, then " : ".
 */
package component.parser;

public class ASTSwitchLabel extends SimpleNode {

	public ASTSwitchLabel(int i) {
		super(i);
	}

	public void generateSource() {
		output(fields[0] + " ");
		if (children != null) {
			generateChildSources();
		}
		output(" : ");
	}
}
