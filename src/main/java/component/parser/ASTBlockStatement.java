/*
 * Block-statement node whose productions come only from its first child, which must exist.
 */
package component.parser;

import component.productions.Production;

public 
class ASTBlockStatement extends SimpleNode{
  public ASTBlockStatement(int id) {
    super(id);
  } 
  public void generateSource(){
    generateChildSources(); 
    // Local variable declarations write no semicolon of their own, so the statement adds it here.
    if (children[0] instanceof ASTLocalVariableDeclaration) output(";");
  }
  public Production generateProductions() { return ((SimpleNode)children[0]).generateProductions(); }

}
