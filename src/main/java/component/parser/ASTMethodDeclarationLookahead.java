/*
 * Node type with only an id constructor; all of its behaviour is inherited from SimpleNode.
 */
package component.parser;

public 
class ASTMethodDeclarationLookahead extends SimpleNode{
  public ASTMethodDeclarationLookahead(int id) {
    super(id);
  } 


}
