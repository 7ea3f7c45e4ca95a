/*
 * Null literal node whose source output comes from fieldsAndChilds.
 */
package component.parser;

public class ASTNullLiteral extends SimpleNode {

	public ASTNullLiteral(int i) {
		super(i);
	}

	public void generateSource() {
		fieldsAndChilds();
	}
}
