/*
 * Primary suffix node. A childless suffix prints "." plus its tokens. An allocation child is
 * preceded by ".", and an expression child is wrapped in brackets as an array index. Productions
 * come from sequenceChildProductions.
 */
package component.parser;

import component.productions.Production;

public class ASTPrimarySuffix extends SimpleNode {

	public ASTPrimarySuffix(int i) {
		super(i);
	}

	public void generateSource() {
		if ((children == null) || (children.length == 0)) {
			output(".");
			outputFields("");
		} else {
			SimpleNode snode = (SimpleNode) children[0];
			if (snode instanceof ASTAllocationExpression) {
				output(".");
				generateChildSources();

			} else if (snode instanceof ASTExpression) {
				output("[");
				generateChildSources();
				output("]");
			} else {
				generateChildSources();
			}
		}
	}

	public Production generateProductions() {
		return sequenceChildProductions();
	}
}
