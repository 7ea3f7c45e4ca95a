/*
 * Ternary node: with one child that child passes straight through; otherwise it writes "a ? b :
 * c".
 */
package component.parser;

import component.productions.Production;

public 
class ASTConditionalExpression extends SimpleNode{
  public ASTConditionalExpression(int id) {
    super(id);
  } 
  public void generateSource(){
    ((SimpleNode)(children[0])).generateSource();
    if (children.length > 1){
      output(" ? ");
      ((SimpleNode)(children[1])).generateSource();
      output(" : ");
      ((SimpleNode)(children[2])).generateSource();
    }
  }
  public Production generateProductions() {
    Production p1 = generateProductions(0);
    // With three children, the productions are the condition's productions followed by a choice
    // between the two branch productions, so either branch may follow.
    if(children.length == 3)
      p1 = Production.sequence(p1, Production.choice(((SimpleNode)(children[1])).generateProductions(),((SimpleNode)(children[2])).generateProductions()));
    return(p1);
  }
}
