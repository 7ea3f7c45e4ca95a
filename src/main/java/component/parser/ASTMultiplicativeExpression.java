/*
 * Multiplicative expression node: source comes from interleave, productions from
 * sequenceChildProductions.
 */
package component.parser;

import component.productions.Production;

public class ASTMultiplicativeExpression extends SimpleNode {

	public ASTMultiplicativeExpression(int i) {
		super(i);
	}

	public void generateSource() {
		interleave();
	}

	public Production generateProductions() {
		return sequenceChildProductions();
	}
}
