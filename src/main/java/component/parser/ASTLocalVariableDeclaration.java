/*
 * Local-variable node that writes its fields, a space, the type child and the declarator children,
 * with no semicolon, which ASTBlockStatement adds; productions are sequenced.
 */
package component.parser;

import component.productions.Production;

public 
class ASTLocalVariableDeclaration extends SimpleNode{
  public ASTLocalVariableDeclaration(int id) {
    super(id);
  } 
  public void generateSource(){
    SimpleNode sn; int i;
    sn = (SimpleNode)children[0];
    outputFields("");
    output(" ");
    sn.generateSource(); output(" ");
    // Example: three children give the type, a space, then declarators 1 and 2 joined by one ", ".
    for(i = 1; i < children.length; i++){
      ((SimpleNode)(children[i])).generateSource();
      if (i < children.length - 1) output(", ");
    }
  }

  public Production generateProductions() {
    return sequenceChildProductions();
  }

}
