/*
 * Assignment-operator node whose source is its stored fields, written by outputFields with an
 * empty string.
 */
package component.parser;

public 
class ASTAssignmentOperator extends SimpleNode{
  public ASTAssignmentOperator(int id) {
    super(id);
  } 
  public void generateSource(){outputFields("");}

}
