/*
 * Throw statement node: passes "throw " and ";" around its children's source.
 */
package component.parser;

public class ASTThrowStatement extends SimpleNode {

	public ASTThrowStatement(int i) {
		super(i);
	}

	public void generateSource() {
		generateChildSources("throw ", " ", ";");
	}
}
