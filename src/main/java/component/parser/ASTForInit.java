/*
 * For-loop initializer node that emits only its children through the inherited emitter.
 */
package component.parser;

public 
class ASTForInit extends SimpleNode{
  public ASTForInit(int id) {
    super(id);
  } 
  public void generateSource(){generateChildSources();}

}
