/*
 * Class-declaration node that writes its fields through outputFields with a space, then a space,
 * then its children; productions are listed from its children.
 */
package component.parser;

import component.productions.Production;

public 
class ASTClassDeclaration extends SimpleNode{
  public ASTClassDeclaration(int id) {
    super(id);
  } 
  public void generateSource(){
    outputFields(" ");
    output(" ");
    generateChildSources();
  }
  public Production generateProductions() { return listChildProductions(); }

}
