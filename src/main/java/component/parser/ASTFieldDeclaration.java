/*
 * Field-declaration node that rewrites fields typed "port" or "multiport" into public Port or
 * MultiPort declarations; its productions depend on a current method name being set.
 */
package component.parser;

import component.productions.Production;

public 
class ASTFieldDeclaration extends SimpleNode{
  public ASTFieldDeclaration(int id) {
    super(id);
  } 
  public Production generateProductions() { 
    if (getCurrentMethodName() == null) return null; /* Only in Methods */
    else
      return sequenceChildProductions();
  }
  public void generateSource(){
    SimpleNode astt;
    int i = 0;
    // i becomes 1 once the type has been replaced, and j walks the declarators after the first.
    int j = 2;
    outputFields(" ");
    output(" ");
    astt =  (SimpleNode)(children[0]);
    if (astt != null){
      // The type's first child is inspected; when it is a name, its first field is the type text
      // that is compared.
      SimpleNode nt = (SimpleNode)(astt.children[0]);
      if (nt instanceof ASTName) {
	if ("multiport".compareTo((String)(nt.fields[0])) == 0){
	  output("public MultiPort ");          
	  i = 1;
	} else
	  if ("port".compareTo((String)(nt.fields[0])) == 0){
	    output("public Port "); 
            i = 1;
	  } 
      }
    }
    // Any other type is written unchanged from child 0.
    if (i == 0) ((SimpleNode)(children[0])).generateSource();
    output(" ");
    ((SimpleNode)(children[1])).generateSource();
    // Example: children type, a, b give "Type a, b;".
    while(j < children.length){
      output(", "); ((SimpleNode)children[j++]).generateSource();
    }
    output(";");
  }
}
