/*
 * Primary expression node: emits its children in order and sequences their productions.
 */
package component.parser;

import component.productions.Production;

public class ASTPrimaryExpression extends SimpleNode {

	public ASTPrimaryExpression(int i) {
		super(i);
	}

	public void generateSource() {
		generateChildSources();
	}

	public Production generateProductions() {
		return sequenceChildProductions();
	}
}
