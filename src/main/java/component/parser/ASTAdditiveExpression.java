/*
 * Additive-expression node: source output goes to the inherited interleave, and productions are
 * sequenced from its children.
 */
package component.parser;

import component.productions.Production;

public
class ASTAdditiveExpression extends SimpleNode{
  public ASTAdditiveExpression(int id) {
    super(id);
  } 
  public void generateSource(){interleave();}
  public Production generateProductions() { return sequenceChildProductions(); }

}
