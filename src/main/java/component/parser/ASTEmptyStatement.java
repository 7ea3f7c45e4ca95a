/*
 * Empty-statement node that writes a lone semicolon and newline and returns null as its
 * productions.
 */
package component.parser;

import component.productions.Production;

public 
class ASTEmptyStatement extends SimpleNode{
  public ASTEmptyStatement(int id) {
    super(id);
  } 
  public void generateSource(){
    output(";\n");
  }

  public Production generateProductions() {
    return null;
  }

}
