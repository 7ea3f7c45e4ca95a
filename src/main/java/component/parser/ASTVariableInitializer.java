/*
 * Variable initializer node: emits its children and takes its productions from child 0 via
 * generateProductions(0).
 */
package component.parser;

import component.productions.Production;

public class ASTVariableInitializer extends SimpleNode {

	public ASTVariableInitializer(int i) {
		super(i);
	}

	public void generateSource() {
		generateChildSources();
	}

	public Production generateProductions() {
		return generateProductions(0);
	}
}
