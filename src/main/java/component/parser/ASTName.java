/*
 * Name node that emits either a message field read or a plain dotted name. A first token starting
 * with '<' reads inmessage.getField and one starting with '>' reads inmessage.getHiddenField. A
 * '|' as second character makes fields[1] a cast type and fields[2] the field name.
 * generateProductions mirrors these four cases as GetFieldProduction objects and passes
 * getCurrentClassName() for hidden fields.
 */
package component.parser;

import component.productions.GetFieldProduction;
import component.productions.Production;

public class ASTName extends SimpleNode {
	public ASTName(int i) {
		super(i);
	}

	public void generateSource() {
		String firstToken = (String) fields[0];
		if (firstToken.charAt(0) == '<') {
			// Example: fields {"<|", "String", "x"} emits ((String)inmessage.getField("x")).
			if (firstToken.charAt(1) == '|') {
				output("((");
				output(fields[1]);
				output(")inmessage.getField(\"");
				output(fields[2]);
				output("\"))");
			} else {
				output("(inmessage.getField(\"");
				output(fields[1]);
				output("\"))");
			}
		} else if (firstToken.charAt(0) == '>') {
			if (firstToken.charAt(1) == '|') {
				output("((");
				output(fields[1]);
				output(")inmessage.getHiddenField(\"");
				output(fields[2]);
				output("\"))");
			} else {
				output("(inmessage.getHiddenField(\"");
				output(fields[1]);
				output("\"))");
			}
		} else {
			outputFields(".");
		}
	}

	public Production generateProductions() {
		String firstToken = (String) fields[0];
		if (firstToken.charAt(0) == '<') {
			if (firstToken.charAt(1) == '|') {
				return new GetFieldProduction(null, (String) fields[2],
						(String) fields[1]);
			} else {
				return new GetFieldProduction(null, (String) fields[1]);
			}
		} else if (firstToken.charAt(0) == '>') {
			if (firstToken.charAt(1) == '|') {
				return new GetFieldProduction(getCurrentClassName(),
						(String) fields[2], (String) fields[1]);
			} else {
				return new GetFieldProduction(getCurrentClassName(),
						(String) fields[1]);
			}
		}
		// Plain dotted names yield no production.
		return null;
	}

	/**
	 * Joins all fields with dots, so {a, b, c} gives a.b.c.
	 */
	public String toString() {
		int i = 1;
		StringBuffer buffer = new StringBuffer();
		buffer.append(fields[0]);
		while (i < fields.length) {
			buffer.append(".");
			buffer.append(fields[i++]);
		}
		return buffer.toString();
	}
}
