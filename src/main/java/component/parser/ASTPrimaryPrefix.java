/*
 * Primary prefix node that renders and models the start of a primary expression. With no children
 * it prints its tokens. With an ASTResultType or ASTExpression first child it passes through, and
 * an expression child is parenthesised. A single '<' or '>' field marks a message write: the
 * source becomes outmessage.putField or putHiddenField, with children[0] as the name and
 * children[1] as the value. generateProductions builds a matching PutFieldProduction and sequences
 * it after the value's productions.
 */
package component.parser;

import component.productions.GetFieldProduction;
import component.productions.Production;
import component.productions.PutFieldProduction;

public class ASTPrimaryPrefix extends SimpleNode {

	public ASTPrimaryPrefix(int i) {
		super(i);
	}

	public void generateSource() {
		if ((children == null) || (children.length == 0)) {
			outputFields("");
		} else {
			SimpleNode snode = (SimpleNode) children[0];
			if (snode instanceof ASTResultType) {
				childsAndFields();
			} else if (snode instanceof ASTExpression) {
				output("(");
				generateChildSources();
				output(")");
			} else if ((fields != null) && (fields.length == 1)) {
				String s = (String) fields[0];
				if (s.compareTo("<") == 0) {
					output("outmessage.putField(\"");
				} else if (s.compareTo(">") == 0) {
					output("outmessage.putHiddenField(\"");
				}
				((SimpleNode) children[0]).generateSource();
				output("\",");
				((SimpleNode) children[1]).generateSource();
				output(")");
			} else {
				fieldsAndChilds();
			}
		}
	}

	public Production generateProductions() {
		if ((children != null) && (children.length != 0)) {
			SimpleNode snode = (SimpleNode) children[0];
			if (snode instanceof ASTResultType) {
				return sequenceChildProductions();
			} else if (snode instanceof ASTExpression) {
				return sequenceChildProductions();
			} else if ((fields != null) && (fields.length == 1)) {
				PutFieldProduction p = null;
				String s = (String) fields[0];

				// Parse the 'put' statment
				Production gp = ((SimpleNode) children[1])
						.sequenceChildProductions();
				if (s.compareTo("<") == 0) {
					p = new PutFieldProduction(null);
				} else if (s.compareTo(">") == 0) {
					p = new PutFieldProduction(getCurrentClassName());
				}
				// The variable name is the first field of children[0].
				p.setVar((String) ((SimpleNode) children[0]).fields[0]);

				// Parse the Value
				GetFieldProduction g = retrieveGetField((SimpleNode) children[1]);
				// When retrieveGetField finds no GetFieldProduction in the value, the value is
				// recorded as "*".
				if (g == null) {
					p.setVal("*");
				} else {
					p.setVal(g.toString());
				}
				// The value's own productions come before the put.
				return Production.sequence(gp, p);
			} else {
				return sequenceChildProductions();
			}
		}
		return sequenceChildProductions();
	}
}
