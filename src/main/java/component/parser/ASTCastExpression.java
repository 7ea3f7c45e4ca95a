/*
 * Cast node that writes "(" and then emits its children with ")" handed to the inherited emitter;
 * productions are sequenced from its children.
 */
package component.parser;

import component.productions.Production;

public 
class ASTCastExpression extends SimpleNode{
  public ASTCastExpression(int id) {
    super(id);
  } 
  public void generateSource(){
    output("(");
    generateChildSources(")");
  }
  public Production generateProductions() { return sequenceChildProductions(); }

}
