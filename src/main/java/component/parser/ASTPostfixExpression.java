/*
 * Postfix expression node: source from childsAndFields, productions from sequenceChildProductions.
 */
package component.parser;

import component.productions.Production;

public class ASTPostfixExpression extends SimpleNode {

	public ASTPostfixExpression(int i) {
		super(i);
	}

	public void generateSource() {
		childsAndFields();
	}

	public Production generateProductions() {
		return sequenceChildProductions();
	}
}
