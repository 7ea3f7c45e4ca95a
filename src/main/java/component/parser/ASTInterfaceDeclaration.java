/*
 * Interface-declaration node that returns null productions and inherits its source generation
 * unchanged.
 */
package component.parser;

import component.productions.Production;

public 
class ASTInterfaceDeclaration extends SimpleNode{
  public ASTInterfaceDeclaration(int id) {
    super(id);
  } 
  public Production generateProductions() { return null; } /* Ignored */

}
