/*
 * Type declaration node: calls ASTImportDeclaration.importCS before emitting children and collects
 * productions with listChildProductions.
 */
package component.parser;

import component.productions.Production;

public class ASTTypeDeclaration extends SimpleNode {

	public ASTTypeDeclaration(int i) {
		super(i);
	}

	public void generateSource() {
		ASTImportDeclaration.importCS();
		generateChildSources("", ";");
	}

	public Production generateProductions() {
		return listChildProductions();
	}
}
