/*
 * For-loop node that writes for(init;cond;update) and then the body; each header part is optional
 * and recognised by its node type.
 */
package component.parser;

public 
class ASTForStatement extends SimpleNode{
  public ASTForStatement(int id) {
    super(id);
  } 
  public void generateSource(){
    SimpleNode sn; int i = 0;
    output("for(");
    sn = (SimpleNode)(children[i++]);
    // After each matched part sn advances, so the child left at the end is the body. Example:
    // [ForInit, Expression, Block] writes init and condition, the update check fails, and the
    // Block becomes the body.
    if (sn instanceof ASTForInit){
      sn.generateSource(); sn = (SimpleNode)(children[i++]);
    }
    output(";");
    if (sn instanceof ASTExpression){
      sn.generateSource(); sn = (SimpleNode)(children[i++]);
    }
    output(";");
    if (sn instanceof ASTForUpdate){
      sn.generateSource(); sn = (SimpleNode)(children[i++]);
    }
    output(")");
    sn.generateSource();
  }
}
