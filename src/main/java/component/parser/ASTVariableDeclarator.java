/*
 * Variable declarator node: joins children with " = ". Only a declarator with an initializer (two
 * children) yields productions; otherwise it returns null.
 */
package component.parser;

import component.productions.Production;

public class ASTVariableDeclarator extends SimpleNode {

	public ASTVariableDeclarator(int i) {
		super(i);
	}

	public void generateSource() {
		generateChildSources(" = ");
	}

	public Production generateProductions() {
		Production p = null;
		if (children.length == 2) {
			p = generateProductions(1);
		}
		return p;
	}
}
