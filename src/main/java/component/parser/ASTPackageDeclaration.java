/*
 * Package declaration node: wraps the child source in "package " and ";" and returns null as its
 * production.
 */
package component.parser;

import component.productions.Production;

public class ASTPackageDeclaration extends SimpleNode {

	public ASTPackageDeclaration(int i) {
		super(i);
	}

	public Production generateProductions() {
		return null;
	}

	public void generateSource() {
		output("package ");
		generateChildSources();
		output(";\n");
	}
}
