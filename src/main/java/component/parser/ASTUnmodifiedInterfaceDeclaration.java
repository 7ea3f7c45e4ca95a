/*
 * Interface declaration node with only the inherited SimpleNode behaviour.
 */
package component.parser;

public class ASTUnmodifiedInterfaceDeclaration extends SimpleNode {
	public ASTUnmodifiedInterfaceDeclaration(int i) {
		super(i);
	}
}
