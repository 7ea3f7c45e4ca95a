/*
 * Node type with only an id constructor; all of its behaviour is inherited from SimpleNode.
 */
package component.parser;

public
class ASTLabeledStatement extends SimpleNode {
  public ASTLabeledStatement(int id) {
    super(id);
  }


}
