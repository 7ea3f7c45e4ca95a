/*
 * For-loop update node that emits only its children through the inherited emitter.
 */
package component.parser;

public 
class ASTForUpdate extends SimpleNode{
  public ASTForUpdate(int id) {
    super(id);
  } 
  public void generateSource(){generateChildSources();}

}
