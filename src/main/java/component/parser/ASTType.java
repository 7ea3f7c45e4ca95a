/*
 * Type node: emits children separated by spaces, then its own tokens, and contributes no
 * production.
 */
package component.parser;

import component.productions.Production;

public class ASTType extends SimpleNode {
	public ASTType(int i) {
		super(i);
	}

	public void generateSource() {
		generateChildSources(" ");
		outputFields("");
	}

	public Production generateProductions() {
		return null;
	}
}
