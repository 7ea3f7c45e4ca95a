/*
 * Method-declarator node that writes its first field, a space, its children, then any remaining
 * fields; productions return a Term for the class and method with a "Return" field of "*".
 */
package component.parser;

import component.productions.Production;
import component.productions.Term;

public 
class ASTMethodDeclarator extends SimpleNode{
  public ASTMethodDeclarator(int id) {
    super(id);
  } 
  public void generateSource(){
    int i = 1;
    output(fields[0]);
    output(" ");
    generateChildSources();
    while(i < fields.length){
      output(fields[i++]);
    }
  }

  public Production generateProductions() {
    // Must come before the Term, which reads the name back through getCurrentMethodName.
    setCurrentMethodName(fields[0]);
    Term t = new Term(getCurrentClassName(), getCurrentMethodName());
    t.addField("Return", "*");
    return t;
  }

}
