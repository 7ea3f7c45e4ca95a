/*
 * Boolean-literal node whose source comes from the inherited fieldsAndChilds helper.
 */
package component.parser;

public 
class ASTBooleanLiteral extends SimpleNode{
  public ASTBooleanLiteral(int id) {
    super(id);
  } 
  public void generateSource(){fieldsAndChilds();}

}
