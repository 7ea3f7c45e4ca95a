/*
 * Unary expression node: source via fieldsAndChilds, productions via sequenceChildProductions.
 */
package component.parser;

import component.productions.Production;

public class ASTUnaryExpression extends SimpleNode {

	public ASTUnaryExpression(int i) {
		super(i);
	}

	public void generateSource() {
		fieldsAndChilds();
	}

	public Production generateProductions() {
		return sequenceChildProductions();
	}
}
