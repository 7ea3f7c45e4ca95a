/*
 * Root node whose productions are a list over its children; source output starts with a banner
 * comment that carries Transformer.version().
 */
package component.parser;

import component.productions.Production;

public 
class ASTCompilationUnit extends SimpleNode {
  public ASTCompilationUnit(int id) {
    super(id);
  }
  public Production generateProductions() {return listChildProductions(); }
  public void generateSource(){
    int i = 0;
    output("/* Component Parser Version " + Transformer.version() +" -- Generated Code */\n" ); 
    while(i < children.length){
      SimpleNode sn = (SimpleNode)(children[i++]);
      // A blank line separates each type declaration from whatever was written before it. Children
      // must be non-null here.
      if (sn instanceof ASTTypeDeclaration) output("\n");
      sn.generateSource();
    }
  }
}
