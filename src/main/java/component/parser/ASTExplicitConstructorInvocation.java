/*
 * Explicit-constructor-call node that writes its first field, then its children with "" and ";"
 * handed to the inherited emitter; productions are sequenced.
 */
package component.parser;

import component.productions.Production;

public 
class ASTExplicitConstructorInvocation extends SimpleNode{
  public ASTExplicitConstructorInvocation(int id) {
    super(id);
  } 
  public void generateSource(){
    output(fields[0]);
    generateChildSources("", ";");
  }
  public Production generateProductions() { return sequenceChildProductions(); }

}
