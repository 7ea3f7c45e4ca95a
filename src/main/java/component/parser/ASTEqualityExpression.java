/*
 * Equality-expression node: source goes to the inherited interleave, and productions are sequenced
 * from its children.
 */
package component.parser;

import component.productions.Production;

public 
class ASTEqualityExpression extends SimpleNode{
  public ASTEqualityExpression(int id) {
    super(id);
  } 
  public void generateSource(){interleave();}
  public Production generateProductions() { return sequenceChildProductions(); }

}
