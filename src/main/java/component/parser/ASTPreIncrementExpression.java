/*
 * Pre-increment node: emits "++" followed by its children's source.
 */
package component.parser;

public class ASTPreIncrementExpression extends SimpleNode {

	public ASTPreIncrementExpression(int i) {
		super(i);
	}

	public void generateSource() {
		output("++");
		generateChildSources();
	}
}
