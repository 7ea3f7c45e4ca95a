/*
 * Node type with only an id constructor; all of its behaviour is inherited from SimpleNode.
 */
package component.parser;

public 
class ASTInterfaceMemberDeclaration extends SimpleNode{
  public ASTInterfaceMemberDeclaration(int id) {
    super(id);
  } 


}
