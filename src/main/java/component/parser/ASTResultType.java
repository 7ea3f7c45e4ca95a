/*
 * Result type node; emits space-separated tokens, then its children's source.
 */
package component.parser;

public class ASTResultType extends SimpleNode {

	public ASTResultType(int i) {
		super(i);
	}

	public void generateSource() {
		outputFields(" ");
		generateChildSources();
	}
}
