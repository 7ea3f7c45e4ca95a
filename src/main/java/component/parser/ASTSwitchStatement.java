/*
 * Switch statement node: prints the first child as the switch expression, then clears that slot
 * before emitting the remaining children inside braces.
 */
package component.parser;

public class ASTSwitchStatement extends SimpleNode {

	public ASTSwitchStatement(int i) {
		super(i);
	}

	public void generateSource() {
		output("switch (");
		((SimpleNode) children[0]).generateSource();
		output(")\n");
		output("{\n");
		children[0] = null;
		generateChildSources("\n");
		output("}\n");
	}
}
