/*
 * Shift expression node: source via interleave, productions via sequenceChildProductions.
 */
package component.parser;

import component.productions.Production;

public class ASTShiftExpression extends SimpleNode {

	public ASTShiftExpression(int i) {
		super(i);
	}

	public void generateSource() {
		interleave();
	}

	public Production generateProductions() {
		return sequenceChildProductions();
	}
}
