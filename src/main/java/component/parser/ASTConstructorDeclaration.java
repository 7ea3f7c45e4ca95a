/*
 * Constructor node that writes its fields, the first child, an optional throws clause, then the
 * remaining children in braces; it returns no productions.
 */
package component.parser;

import component.productions.Production;

public 
class ASTConstructorDeclaration extends SimpleNode{
  public ASTConstructorDeclaration(int id) {
    super(id);
  } 
  public void generateSource(){
    int i = 1;
    outputFields(" ");
    output(" ");
    ((SimpleNode)(children[0])).generateSource();
    // i marks where the body children start: 1 normally, or 2 when child 1 was the throws name
    // list.
    if (children.length >= 2 && children[1] instanceof ASTNameList){
      output(" throws "); ((SimpleNode)(children[1])).generateSource(); i = 2;
    }
    output("{");
    for(; i < children.length; i++){
      ((SimpleNode)(children[i])).generateSource(); output(" ");
    }
    output("}");
  }
  public Production generateProductions() { return null; }

}
