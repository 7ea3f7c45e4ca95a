/*
 * Allocation node that passes "new ", a space and an empty string to the inherited child emitter,
 * and sequences its children's productions.
 */
package component.parser;

import component.productions.Production;

public 
class ASTAllocationExpression extends SimpleNode{
  public ASTAllocationExpression(int id) {
    super(id);
  } 
  public void generateSource(){generateChildSources("new ", " ", "");}
  public Production generateProductions() { return sequenceChildProductions(); }

}
