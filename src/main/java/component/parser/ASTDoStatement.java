/*
 * Do-while node: child 0 is written as the body and child 1 inside "while (...);". Productions are
 * the sequenced children wrapped in Production.loop.
 */
package component.parser;

import component.productions.Production;

public 
class ASTDoStatement extends SimpleNode{
  public ASTDoStatement(int id) {
    super(id);
  } 
  public void generateSource(){
    output("do\n");
    ((SimpleNode)children[0]).generateSource();
    output("while (");
    ((SimpleNode)children[1]).generateSource();
    output(");\n");
  }
  public Production generateProductions() { return Production.loop(sequenceChildProductions());}

}
