/*
 * Variable declarator id node; emits its tokens separated by spaces.
 */
package component.parser;

public class ASTVariableDeclaratorId extends SimpleNode {
	public ASTVariableDeclaratorId(int i) {
		super(i);
	}

	public void generateSource() {
		outputFields(" ");
	}
}
