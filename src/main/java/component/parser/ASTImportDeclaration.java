/*
 * Import node that writes the component.system.* import once, when the first import node is
 * emitted, and then writes its own import unless it names component.system itself. It requires
 * exactly one child.
 */
package component.parser;

import component.productions.Production;

public 
class ASTImportDeclaration extends SimpleNode{
  public ASTImportDeclaration(int id) {
    super(id);
  } 
  public Production generateProductions() { return null; } 
  /**
   * Static flag shared by all import nodes; once it is true, importCS writes nothing.
   */
  public static boolean importcsdone = false;
  public static void importCS(){
    if (importcsdone == false){output("import component.system.*;\n");importcsdone = true;}
  }
  public void generateSource(){
    assertion(children.length == 1);
    importCS();
    // importCS has already run here, so even an explicit component.system import still gets the
    // automatic one.
    if ("component.system".compareTo(children[0].toString()) == 0) {
       warning("component.system.* will be automatically included");
       return;
    }
    output("import ");
    generateChildSources();
    if (fields != null) output(fields[0]);
    output(";\n");
  }

}
