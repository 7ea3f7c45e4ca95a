package component.parser;

import component.productions.Production;

public class ASTStatementExpression extends SimpleNode {

	public ASTStatementExpression(int i) {
		super(i);
	}

	public void generateSource() {
		if ((children.length == 3)
				&& (fields == null)
				&& (((String) ((SimpleNode) children[1]).fields[0]).compareTo("..") == 0)) {
			remangleAsyncOperator();
		} else {
			childsAndFields();
		}
	}

	public Production generateProductions() {
		if ((children.length == 3)
				&& (fields == null)
				&& (((String) ((SimpleNode) children[1]).fields[0]).compareTo("..") == 0)) {
			return createAsyncTerm();
		}
		return ((SimpleNode) children[0]).generateProductions();
	}
}
