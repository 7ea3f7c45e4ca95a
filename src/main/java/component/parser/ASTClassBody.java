/*
 * Class-body node that wraps its children's source in a newline-led opening brace and a closing
 * brace, and returns the list of child productions.
 */
package component.parser;

import component.productions.Production;

public 
class ASTClassBody extends SimpleNode{
  public ASTClassBody(int id) {
    super(id);
  } 
  public void generateSource(){
     output("\n{");
     generateChildSources();
     output("}");
  }
  public Production generateProductions() { return listChildProductions(); }

}
