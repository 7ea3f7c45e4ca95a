/*
 * Class-body member node that emits its children with a newline argument and returns the list of
 * child productions.
 */
package component.parser;

import component.productions.Production;

public
class ASTClassBodyDeclaration extends SimpleNode {
  public ASTClassBodyDeclaration(int id) {
    super(id);
  }
  public void generateSource(){ generateChildSources("\n");}
  public Production generateProductions() { return listChildProductions();}

}
