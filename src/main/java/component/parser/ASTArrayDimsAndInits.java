package component.parser;

public 
class ASTArrayDimsAndInits extends SimpleNode{
  public ASTArrayDimsAndInits(int id) {
    super(id);
  } 
  public void generateSource(){
    // One bracket pair per dimension field, filled by the matching child if present
    if (fields != null){
      for(int i = 0; i < fields.length; i++){
	output("[");
	// Dimensions past the last child stay empty, e.g. new int[n][] .
	if (children != null && i < children.length){
	  SimpleNode sn = (SimpleNode)(children[i]);
	  if (sn != null) sn.generateSource();
	}
	output("]");
      }
    } else {
      output("[]");
      generateChildSources();
    }
  }
}
