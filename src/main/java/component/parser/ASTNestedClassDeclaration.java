/*
 * Nested class declaration node with only the inherited SimpleNode behaviour.
 */
package component.parser;

public class ASTNestedClassDeclaration extends SimpleNode {

	public ASTNestedClassDeclaration(int i) {
		super(i);
	}
}
