/*
 * Pre-decrement node that adds no behaviour beyond SimpleNode.
 */
package component.parser;

public class ASTPreDecrementExpression extends SimpleNode {

	public ASTPreDecrementExpression(int i) {
		super(i);
	}
}
