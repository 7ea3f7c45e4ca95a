/*
 * Primitive type node; emits its tokens separated by spaces.
 */
package component.parser;

public class ASTPrimitiveType extends SimpleNode {

	public ASTPrimitiveType(int i) {
		super(i);
	}

	public void generateSource() {
		outputFields(" ");
	}
}
