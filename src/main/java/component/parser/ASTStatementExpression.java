package component.parser;

import component.productions.Production;

public class ASTStatementExpression extends SimpleNode {

	public ASTStatementExpression(int i) {
		super(i);
	}

	/** p..m(a): a message sent on port p, written as a block */
	boolean isAsyncDispatch() {
		return (children.length == 3)
				&& (fields == null)
				&& (((String) ((SimpleNode) children[1]).fields[0]).compareTo("..") == 0);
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
