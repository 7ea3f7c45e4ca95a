/*
 * Continue node that writes "continue", then the first field as a label when fields exist, then a
 * semicolon.
 */
package component.parser;

public 
class ASTContinueStatement extends SimpleNode{
  public ASTContinueStatement(int id) {
    super(id);
  } 
  public void generateSource(){
    output("continue");
    if (fields != null) output(" " + fields[0]);
    output(";");
  }

}
