/*
 * Call-argument node that wraps its children's output in literal parentheses, with productions
 * sequenced from the children.
 */
package component.parser;

import component.productions.Production;

public 
class ASTArguments extends SimpleNode{
  public ASTArguments(int id) {
    super(id);
  } 
  public void generateSource(){
    output("(");
    generateChildSources();
    output(")");
  }
  public Production generateProductions() { return sequenceChildProductions(); }

}
