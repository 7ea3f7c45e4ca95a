/*
 * Bitwise-and node: children are emitted with " & " handed to the inherited emitter, and their
 * productions are sequenced.
 */
package component.parser;

import component.productions.Production;

public 
class ASTAndExpression extends SimpleNode{
  public ASTAndExpression(int id) {
    super(id);
  } 
  public void generateSource(){generateChildSources(" & ");}
  public Production generateProductions() { return sequenceChildProductions(); }

}
