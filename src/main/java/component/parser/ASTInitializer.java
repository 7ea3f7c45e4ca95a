/*
 * Node type with only an id constructor; all of its behaviour is inherited from SimpleNode.
 */
package component.parser;

public 
class ASTInitializer extends SimpleNode{
  public ASTInitializer(int id) {
    super(id);
  } 


}
