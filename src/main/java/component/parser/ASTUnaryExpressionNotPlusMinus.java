/*
 * Unary expression node for operators other than plus and minus: source via fieldsAndChilds,
 * productions sequenced from children.
 */
package component.parser;

import component.productions.Production;

public class ASTUnaryExpressionNotPlusMinus extends SimpleNode {
	public ASTUnaryExpressionNotPlusMinus(int i) {
		super(i);
	}

	public void generateSource() {
		fieldsAndChilds();
	}

	public Production generateProductions() {
		return sequenceChildProductions();
	}
}
