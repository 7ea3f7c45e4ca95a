/*
 * Nested interface declaration node with only the inherited SimpleNode behaviour.
 */
package component.parser;

public class ASTNestedInterfaceDeclaration extends SimpleNode {

	public ASTNestedInterfaceDeclaration(int i) {
		super(i);
	}
}
