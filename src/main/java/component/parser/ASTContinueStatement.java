package component.parser;

public 
class ASTContinueStatement extends SimpleNode{
  public ASTContinueStatement(int id) {
    super(id);
  } 
  public void generateSource(){output("continue" + (fields != null ? " " + fields[0] : "") + ";");}

}
