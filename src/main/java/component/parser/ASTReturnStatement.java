/*
 * Return statement node: passes "return " and ";" to generateChildSources and sequences its
 * children's productions.
 */
package component.parser;

import component.productions.Production;

public class ASTReturnStatement extends SimpleNode {

	public ASTReturnStatement(int i) {
		super(i);
	}

	public void generateSource() {
		generateChildSources("return ", "", ";");
	}

	public Production generateProductions() {
		return sequenceChildProductions();
	}
}
