/*
 * Node type with only an id constructor; all of its behaviour is inherited from SimpleNode.
 */
package component.parser;

public
class ASTCastLookahead extends SimpleNode {
  public ASTCastLookahead(int id) {
    super(id);
  }
}
