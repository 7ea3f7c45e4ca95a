/*
 * Statement node: emits its children and appends ";" only after a statement expression that is not
 * an async dispatch. Its productions come from child 0.
 */
package component.parser;

import component.productions.Production;

public class ASTStatement extends SimpleNode {
	public ASTStatement(int i) {
		super(i);
	}

	public void generateSource() {
		generateChildSources();
		if ((children[0] instanceof ASTStatementExpression)
				&& !((SimpleNode) children[0]).isAsyncDispatch()) {
			output(";");
		}
	}

	public Production generateProductions() {
		return generateProductions(0);
	}
}
