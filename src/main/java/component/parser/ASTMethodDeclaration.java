/*
 * Method node that turns methods whose result type is "message" into public void handlers taking
 * (Port port, Message inmessage, Message outmessage) and writes other methods as ordinary Java. A
 * first pass over the children detects a message and warns about modifiers, lowercase names and
 * throws clauses; a second pass writes the output. Productions pair the declarator's Term with the
 * body's productions in an ArrowProduction and then clear the current method name.
 */
package component.parser;

import component.productions.ArrowProduction;
import component.productions.Production;

public 
class ASTMethodDeclaration extends SimpleNode{
  public ASTMethodDeclaration(int id) {
    super(id);
  } 


  /**
   * Writes each field followed by a space, or a single space when there are none.
   */
  protected void outputModifiers(){
    int i = 0;
    if (fields != null){
      String s;
      while(i < fields.length){
	s = (String)(fields[i++]);
	output(s + " ");
      }
    } else output (" ");
  }

  /**
   * True when there are no fields or every field is "abstract".
   */
  protected boolean validMessageModifiers(){
    String s;
    int i = 0;
    if (fields == null) return true;
    while(i < fields.length){
      s = (String)(fields[i++]);
      if (s.compareTo("abstract") !=  0) return false; 
    }
    return true;
  }
  
  public void generateSource(){
    SimpleNode sn; int i;
    boolean message = false;
    boolean seenlbrace = false;
    for(i = 0; i < children.length; i++){
      sn = (SimpleNode)(children[i]);
      if (sn instanceof ASTResultType){
	// message is only reassigned at a result type, so the declarator and throws checks apply to
	// children that follow it.
	message = sn.fields != null && "message".compareTo((String)(sn.fields[0])) == 0;
	if (message){
	  if (validMessageModifiers() != true){
	    warning("messages shouldn't have any standard modifiers"); 
	    // With fields dropped, the "public synchronized" prefix is chosen and outputModifiers
	    // writes just a space. Example: "private message Foo()" warns and becomes "public
	    // synchronized void Foo(...)", while "abstract message Foo()" becomes "public abstract
	    // void Foo(...)".
	    fields = null;
	  }
	  output(fields == null ? "public synchronized" : "public ");
	  messageused = true;
	}
      }
      if (message && sn instanceof ASTMethodDeclarator){
	char c = ((String)(sn.fields[0])).charAt(0);
	if (c < 'A' || c > 'Z') 
	  warning("message names should start with a capital");
      }
      if (sn instanceof ASTNameList && message){
	warning("messages shouldn't throw anything");
      }
    }
    if (message){
      outputModifiers(); 
      output("void ");
      for(i = 0; i < children.length; i++){
	sn = (SimpleNode)(children[i]);
	if (sn instanceof ASTMethodDeclarator){
	  output(sn.fields[0]);
	  // The parameter list is replaced outright; the declarator's own children are not written for
	  // messages.
	  output("(Port port, Message inmessage, Message outmessage)");
	}
	if (sn instanceof ASTBlock){
	  output("\n");
	  sn.generateSource();
	  seenlbrace = true;
	}
	output(" ");
      }
      // With no block child, the declaration is closed with a semicolon instead of a body.
      if (seenlbrace == false) output(";");
      return;
    } 
    outputModifiers(); 
    for(i = 0; i < children.length; i++){
      sn = (SimpleNode)(children[i]);
      if (sn instanceof ASTResultType) sn.generateSource();
      if (sn instanceof ASTMethodDeclarator) sn.generateSource();
      if (sn instanceof ASTNameList){
	output("throws ");
	sn.generateSource();
      }
      if (sn instanceof ASTBlock){
	output("\n");
	sn.generateSource();
	seenlbrace = true;
      }
      output(" ");
    }
    if (seenlbrace == false) output(";");
  
  }

  public Production generateProductions() {
    Production p1 = null;
    Production p2 = null;
    for(int i = 0; i < children.length; i++){
      SimpleNode sn = (SimpleNode)(children[i]);
      if (sn instanceof ASTMethodDeclarator) p1 = sn.generateProductions();
      if (sn instanceof ASTBlock) p2 = sn.generateProductions();
    }
    // Clears the name that ASTMethodDeclarator.generateProductions set, so field declarations that
    // come later see no current method.
    setCurrentMethodName(null);
    return new ArrowProduction(p1, p2);
  }

  /**
   * Static and shared by all method nodes; it is set when any message is emitted and is not
   * cleared here.
   */
  public static boolean messageused = false;

}
