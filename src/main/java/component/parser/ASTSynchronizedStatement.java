/*
 * Synchronized statement node: prints "synchronized (", passes " ) " as the separator to
 * generateChildSources, and sequences its children's productions.
 */
package component.parser;

import component.productions.Production;

public class ASTSynchronizedStatement extends SimpleNode {

	public ASTSynchronizedStatement(int i) {
		super(i);
	}

	public void generateSource() {
		output("synchronized (");
		generateChildSources(" ) ");
	}

	public Production generateProductions() {
		return sequenceChildProductions();
	}
}
