/*
 * Statement expression node. An async dispatch is rewritten by remangleAsyncOperator and modelled
 * by createAsyncTerm. Otherwise the source comes from childsAndFields and the productions from the
 * first child.
 */
package component.parser;

import component.productions.Production;

public class ASTStatementExpression extends SimpleNode {

	public ASTStatementExpression(int i) {
		super(i);
	}

	public void generateSource() {
		if (isAsyncDispatch()) {
			remangleAsyncOperator();
		} else {
			childsAndFields();
		}
	}

	public Production generateProductions() {
		if (isAsyncDispatch()) {
			return createAsyncTerm();
		}
		return ((SimpleNode) children[0]).generateProductions();
	}
}
