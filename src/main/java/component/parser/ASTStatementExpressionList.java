/*
 * Statement expression list node; emits children separated by commas.
 */
package component.parser;

public class ASTStatementExpressionList extends SimpleNode {

	public ASTStatementExpressionList(int i) {
		super(i);
	}

	public void generateSource() {
		generateChildSources(", ");
	}
}
