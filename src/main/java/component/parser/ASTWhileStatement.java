/*
 * While statement node where children[0] is the condition and children[1] the body. The source
 * wraps them in while( ). The productions are the condition passed through Production.deep,
 * followed by a loop of the body then the condition, matching a check before each further
 * iteration.
 */
package component.parser;

import component.productions.Production;

public class ASTWhileStatement extends SimpleNode {

	public ASTWhileStatement(int i) {
		super(i);
	}

	public void generateSource() {
		generateChildSources("while( ", ")\n", "");
	}

	public Production generateProductions() {
		Production cp = ((SimpleNode) children[0]).generateProductions();
		Production sp = ((SimpleNode) children[1]).generateProductions();
		return Production.sequence(Production.deep(cp), Production.loop(
				Production.sequence(sp, cp)));
	}
}
