/*
 * Instanceof node: children are emitted with " instanceof " handed to the inherited emitter, and
 * their productions are sequenced.
 */
package component.parser;

import component.productions.Production;

public 
class ASTInstanceOfExpression extends SimpleNode{
  public ASTInstanceOfExpression(int id) {
    super(id);
  } 
  public void generateSource(){generateChildSources(" instanceof ");}
  public Production generateProductions() { return sequenceChildProductions();}

}
