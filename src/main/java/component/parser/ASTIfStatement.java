/*
 * If node: child 0 is the condition, child 1 the then-branch and an optional child 2 the
 * else-branch. Productions are the condition followed by a choice between the branches.
 */
package component.parser;

import component.productions.Production;

public 
class ASTIfStatement extends SimpleNode{
  public ASTIfStatement(int id) {
    super(id);
  } 
  public void generateSource(){
    output("if (");
    ((SimpleNode)(children[0])).generateSource();
    output(")\n");
    ((SimpleNode)(children[1])).generateSource();
    if (children.length == 3) {
      output("\nelse "); ((SimpleNode)(children[2])).generateSource();
    }
  }
  public Production generateProductions() {
    Production p3,p2,p1;
    p1 = ((SimpleNode)(children[0])).generateProductions();
    p2 = ((SimpleNode)(children[1])).generateProductions();
    if (children.length == 3) {
      p3 = ((SimpleNode)(children[2])).generateProductions();
    } else 
      p3 = null;
    return Production.sequence(p1, Production.choice(p2, p3));
  }
}
