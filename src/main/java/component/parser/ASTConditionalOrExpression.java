/*
 * Logical-or node: children are emitted with "||" handed to the inherited emitter, and productions
 * come from the inherited sequenceLazies.
 */
package component.parser;

import component.productions.Production;

public 
class ASTConditionalOrExpression extends SimpleNode{
  public ASTConditionalOrExpression(int id) {
    super(id);
  } 
  public void generateSource(){generateChildSources("||");}
  public Production generateProductions() { return sequenceLazies(); }

}
