/*
 * Block node that writes an opening brace, then its children with a newline argument, then a
 * closing brace; productions are sequenced from children.
 */
package component.parser;

import component.productions.Production;

public 
class ASTBlock extends SimpleNode{
  public ASTBlock(int id) {
    super(id);
  } 
  public void generateSource(){
    output("{\n");
    generateChildSources("\n");
    output("}\n");
  }
  public Production generateProductions() { return sequenceChildProductions(); }

}
