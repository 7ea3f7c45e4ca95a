/*
 * Try statement node where children[0] is the try block and each token in fields is "catch" or
 * "finally". In the source, each catch consumes two children (parameter, then block) and finally
 * consumes one, tracked by c. In the productions, catch blocks are combined with
 * Production.choice, and the finally block is kept. The result is the try block, then the choice,
 * then finally, in sequence.
 */
package component.parser;

import component.productions.Production;

public class ASTTryStatement extends SimpleNode {
	public ASTTryStatement(int i) {
		super(i);
	}

	public void generateSource() {
		// Example: fields {catch, finally} use children 1 and 2 for the catch and child 3 for
		// finally.
		int i = 0, c = 1;
		output("try \n");
		((SimpleNode) children[0]).generateSource();
		while (i < fields.length) {
			String s = (String) fields[i++];
			output(s);
			if (s.compareTo("catch") == 0) {
				output(" (");
				((SimpleNode) children[c++]).generateSource();
				output(")\n");
			}
			((SimpleNode) children[c++]).generateSource();
		}
	}

	public Production generateProductions() {
		int i = 0, c = 1;
		Production finallyP = null;
		Production choiceP = null;
		Production tryP = Production
				.createtry(((SimpleNode) children[0]).generateProductions());
		while (i < fields.length) {
			String s = (String) fields[i++];
			if (s.compareTo("catch") == 0) {
				// skip the formal parameter, use the catch block
				SimpleNode sn = (SimpleNode) children[++c];
				c++;
				choiceP = Production.choice(choiceP, sn.generateProductions());
				continue;
			}
			if (s.compareTo("finally") == 0) {
				finallyP = ((SimpleNode) children[c++])
						.generateProductions();
				continue;
			}
			// Any other token means the tree does not match this child layout.
			fatal("Internal Try Statement");
		}
		return Production.sequence(tryP, Production.sequence(choiceP,
				finallyP));
	}
}
