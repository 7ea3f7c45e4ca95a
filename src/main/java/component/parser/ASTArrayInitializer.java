/*
 * Array-initializer node that emits its children with "{", "," and "}" handed to the inherited
 * emitter.
 */
package component.parser;

public 
class ASTArrayInitializer extends SimpleNode{
  public ASTArrayInitializer(int id) {
    super(id);
  } 
  public void generateSource(){generateChildSources("{", ",", "}");}
}
