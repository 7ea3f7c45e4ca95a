/*
 * Break node that writes "break", then the first field as a label when fields exist, then a
 * semicolon.
 */
package component.parser;

public 
class ASTBreakStatement extends SimpleNode{
  public ASTBreakStatement(int id) {
    super(id);
  } 
  public void generateSource(){
    output("break");
    if (fields != null) output(" " + fields[0]);
    output(";");
  }

}
