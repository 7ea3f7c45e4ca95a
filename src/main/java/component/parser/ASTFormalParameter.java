/*
 * Formal-parameter node that writes its fields, a space, then its children with a space argument;
 * it returns null productions.
 */
package component.parser;

import component.productions.Production;

public 
class ASTFormalParameter extends SimpleNode{
  public ASTFormalParameter(int id) {
    super(id);
  } 
  public Production generateProductions() { return null; }
  public void generateSource(){
    outputFields("");
    output(" ");
    generateChildSources(" ");
  }

}
