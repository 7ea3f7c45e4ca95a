/*
 * Literal node that emits through fieldsAndChilds and returns null productions.
 */
package component.parser;

import component.productions.Production;

public 
class ASTLiteral extends SimpleNode{
  public ASTLiteral(int id) {
    super(id);
  } 
  public void generateSource(){fieldsAndChilds();}
  public Production generateProductions() { return null; }

}
