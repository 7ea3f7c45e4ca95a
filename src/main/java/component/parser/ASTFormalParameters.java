/*
 * Parameter-list node that emits its children with "(", ", " and ")" handed to the inherited
 * emitter.
 */
package component.parser;

public 
class ASTFormalParameters extends SimpleNode{
  public ASTFormalParameters(int id) {
    super(id);
  } 
  public void generateSource(){generateChildSources("(", ", ", ")");}

}
