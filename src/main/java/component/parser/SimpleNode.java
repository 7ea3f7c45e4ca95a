/*
 * Base parse-tree node that writes source text to one shared static print stream and builds
 * Production objects from its subtree. Each node keeps children (other nodes) and fields (values
 * such as token text) in arrays grown on demand by index. The output helpers print fields and call
 * generateSource on children with separators, while the base generateSource and
 * generateProductions end the process. setOutputStream must run before any output, and the current
 * class and method names are static, so every node shares them. A message on port p, written
 * p..m(a), is rewritten as a block that fills and sends an outmessage, found by walking
 * single-child expression chains.
 */
package component.parser;

import component.productions.GetFieldProduction;
import component.productions.ListProduction;
import component.productions.LoopProduction;
import component.productions.Production;
import component.productions.Term;

import java.io.OutputStream;
import java.io.PrintStream;

public class SimpleNode implements Node {
    protected Node parent;
    protected Node[] children;
    protected Object[] fields;
    protected int id;
    
    public SimpleNode(int i) {
            id = i;
     }
  
     public void jjtOpen() {}
     public void jjtClose() {}
  
     public void jjtSetParent(Node n) {parent = n;}
     public Node jjtGetParent() {return parent;}
  
    /**
     * When i lies past the end, the array is regrown to exactly i+1 slots and the old entries are
     * copied, so skipped slots stay null; for example, adding at index 4 to a two-slot array gives
     * five slots with 2 and 3 null.
     */
    public void jjtAddChild(Node n, int i) {
        if (children == null) {
            children = new Node[i + 1];
        } else if (i >= children.length) {
            Node c[] = new Node[i + 1];
            System.arraycopy(children, 0, c, 0, children.length);
            children = c;
        }
        children[i] = n;
    }
  
     /**
      * Grows the same way as jjtAddChild, so an index beyond the end leaves null slots in between.
      */
     public void jjtSetField(Object n,int i) {
        if (fields == null) {
            fields = new Object[i + 1];
        } else if (i >= fields.length) {
            Object c[] = new Object[i + 1];
            System.arraycopy(fields, 0, c, 0, fields.length);
            fields = c;
        }
        fields[i] = n;
    }

    /**
     * Appends at index fields.length, growing the array by one per call; the first call creates a
     * one-slot array.
     */
    public void jjtAddField(Object n) {
        if (fields==null) jjtSetField(n,0);
        else jjtSetField(n,fields.length);
    }

     public Node jjtGetChild(int i) {return children[i];}
  
     /**
      * Counts slots, including any null gaps left by jjtAddChild.
      */
     public int jjtGetNumChildren() {return (children == null) ? 0 : children.length;}
  
     /**
      * The id picks the display name from TransformerTreeConstants.jjtNodeName, so it must be a
      * valid index there.
      */
     public String toString() { return TransformerTreeConstants.jjtNodeName[id];
    }
    public String toString(String prefix) {return prefix + toString();} 

    /**
     * Null until setOutputStream runs, so any output call before that throws a
     * NullPointerException.
     */
    private static PrintStream outputstream=null;

    protected static void setOutputStream(OutputStream outputs) {
            outputstream=new PrintStream(outputs);
    }
    
    protected static void output(Object object) {
        outputstream.print(object);
    }

    /**
     * Writes the delimiter only between fields, never after the last; fields {"a","b"} with ","
     * print a,b.
     */
    protected void outputFields(Object delimiter) {
        if (fields==null) return;
        for (int i=0;i<fields.length;i++) {
            output(fields[i]);
            if (i<fields.length-1) output(delimiter);
        }
    }

    protected void outputFields(Object delimiter,Object ending) { 
        outputFields(delimiter);
        output(ending);
    }

    protected void outputFields(Object starting,Object delimiter,Object ending) {
        output(starting);
        outputFields(delimiter,ending);
    }

    protected void generateChildSources() {
        generateChildSources("");
    }
    
    /**
     * The first argument goes between children and the second is printed once after them, so
     * (";\n",";\n") ends every child with ";\n".
     */
    protected void generateChildSources(Object ending,Object delimiter) {
        generateChildSources(ending);
        output(delimiter);
    }

    protected void generateChildSources(Object starting,Object ending,Object delimiter) {
        output(starting);
        generateChildSources(ending,delimiter);
    }

    /**
     * Null child slots are skipped, and a delimiter is only written after a non-null child.
     */
    protected void generateChildSources(Object delimiter) {
        if (children!=null) for (int i=0;i<children.length;i++) {
            SimpleNode sn=(SimpleNode) children[i];
            if (sn!=null) {
                sn.generateSource();
                if (i<children.length-1) output(delimiter);
            }
        }
    }

    /**
     * Each child's source is followed by the field with the same index while fields last, so
     * children a and b with fields {"+"} print a+b; children must not be null here.
     */
    protected void interleave() {
        for (int i=0;i<children.length;i++) {
            SimpleNode sn=(SimpleNode) children[i];
            sn.generateSource();
            if ((fields!=null) && (i<fields.length)) output(fields[i]);
        }
    }
    
    protected void fieldsAndChilds() {
        outputFields("");
        generateChildSources();
    }

    protected void childsAndFields() {
        generateChildSources();
        outputFields("");
    }         
     
    /**
     * Prints a line and throws an unchecked RuntimeException without a message when the predicate
     * is false.
     */
    protected void assertion(boolean predicate) {
       if (!predicate) {
           System.out.println("assertion failed...");
           throw new RuntimeException();
        }
    }

    /**
     * Static, so one value is shared by all nodes; the setter casts its argument, and a non-String
     * throws ClassCastException.
     */
    private static String currentClassName=null;
    protected static void setCurrentClassName(Object ccn) {currentClassName=(String)ccn;}    
    protected static String getCurrentClassName() {return currentClassName;}
    
    private static String currentMethodName=null;
    protected static void setCurrentMethodName(Object cmn) {currentMethodName=(String) cmn;}
    protected static String getCurrentMethodName() {return currentMethodName;}

    /** p..m(a): a message sent on port p, written as a block by remangleAsyncOperator */
    protected boolean isAsyncDispatch() {
        // True for exactly three children, no fields and a middle child whose first field is "..";
        // that middle child must have fields or the lookup throws.
        return children.length == 3 && fields == null &&
            ((String)(((SimpleNode)(children[1])).fields[0])).compareTo("..") == 0;
    }

    /**
     * For p..m(x,y) this writes { outmessage.putField("Invoke","m"); then x; and y; each on its
     * own line, then (p).sendMessage(outmessage); and a fresh outmessage built from inmessage; the
     * method name and arguments both come from the third child, and p from the first.
     */
    protected void remangleAsyncOperator() {
        /* somefield.doSomething(arg1,arg2,arg3,..)   -->
            { 
              outmessage.putField("Invoke","doSomething");
              arg1;
              arg2;
              arg3;
              ........
              (somefield).sendMessage(outmessage);
              outmessage=new Message(inmessage);
            }        
        */
        String invoke=retrieveInvoke();
        
        output("{ outmessage.putField(\"Invoke\",\""+invoke+"\");\n");        
        SimpleNode arguments=retrieveArgumentList();
        // Null means the argument parentheses were empty, so no argument statements are written.
        if (arguments!=null) arguments.generateChildSources(";\n",";\n");
                
        output("(");        
        ((SimpleNode) children[0]).generateSource();
        output(").sendMessage(outmessage);\n");
        output("outmessage=new Message(inmessage);}\n");
    }        

    /**
     * Exits with status 50 unless the node has exactly nrfields fields (no array counts as zero)
     * and numchilds children; follow(n,0,1,0) accepts a node with no fields and one child and
     * returns that child.
     */
    private SimpleNode follow(SimpleNode current, int nrfields,int numchilds,int indexer) {
        String errormessage=null;
        if (current.fields==null) { if (nrfields!=0) {errormessage="wrong field count (0)";}}
        else if (current.fields.length!=nrfields) {
             errormessage="wrong field count";
             }
        if (current.children.length!=numchilds) {errormessage="wrong numchilds count";}
        if (errormessage!=null) {System.out.println(errormessage);System.out.println(current);System.exit(50);}
        return (SimpleNode) (current.children[indexer]);
    }

    /**
     * Descends eight wrapper levels, each required to have one child, from a ShiftExpression to
     * the node under PrimaryPrefix; any other shape, or a production that is not a
     * GetFieldProduction, gives null, and exceptions are printed and also give null.
     */
    protected GetFieldProduction retrieveGetField(SimpleNode node) {
        SimpleNode cn=node;
        Production prod;
        try {
            if (!(cn instanceof ASTShiftExpression)) return null;
            if (cn.children.length!=1) return null;
            cn=(SimpleNode) cn.children[0];

            if (!(cn instanceof ASTAdditiveExpression)) return null;
            if (cn.children.length!=1) return null;
            cn=(SimpleNode) cn.children[0];

            if (!(cn instanceof ASTMultiplicativeExpression)) return null;
            if (cn.children.length!=1) return null;
            cn=(SimpleNode) cn.children[0];

            if (!(cn instanceof ASTUnaryExpression)) return null;
            if (cn.children.length!=1) return null;
            cn=(SimpleNode) cn.children[0];

            if (!(cn instanceof ASTUnaryExpressionNotPlusMinus)) return null;
            if (cn.children.length!=1) return null;
            cn=(SimpleNode) cn.children[0];

            if (!(cn instanceof ASTPostfixExpression)) return null;
            if (cn.children.length!=1) return null;
            cn=(SimpleNode) cn.children[0];

            if (!(cn instanceof ASTPrimaryExpression)) return null;
            if (cn.children.length!=1) return null;
            cn=(SimpleNode) cn.children[0];

            if (!(cn instanceof ASTPrimaryPrefix)) return null;
            if (cn.children.length!=1) return null;
            cn=(SimpleNode) cn.children[0];
            
            prod=cn.generateProductions();
            if (prod instanceof GetFieldProduction) return (GetFieldProduction) prod;
            return null;
        } catch (Exception e) {
            System.out.println(e);
            e.printStackTrace();
            System.out.println("current node = "+cn+"/"+cn.jjtGetNumChildren());
            return null;
        }
    }

    /**
     * Fourteen follow calls walk from the Expression third child through single-child levels, each
     * with no fields; the first twelve cast the node, so a different node type throws
     * ClassCastException, which is caught and exits with status 80.
     */
    private ASTPrimaryExpression retrievePrimaryExp () {
        try {
        
            SimpleNode current;
            
        /* walk down the single-child expression chain of the third child */
        current=
                follow(
                    follow(
                    follow((ASTAdditiveExpression)
                    follow((ASTShiftExpression)
                    follow((ASTRelationalExpression)
                    follow((ASTInstanceOfExpression)
                    follow((ASTEqualityExpression)
                    follow((ASTAndExpression)
                    follow((ASTExclusiveOrExpression)
                    follow((ASTInclusiveOrExpression)
                    follow((ASTConditionalAndExpression)
                    follow((ASTConditionalOrExpression)
                    follow((ASTConditionalExpression)
                    follow((ASTExpression) this.children[2],0,1,0),0,1,0),0,1,0),0,1,0),0,1,0),0,1,0),0,1,0),0,1,0),0,1,0),0,1,0),0,1,0),0,1,0),0,1,0),0,1,0);

        
        // Both type checks stop the process with status 80 and print the unexpected node.
        if (!(current instanceof ASTUnaryExpressionNotPlusMinus)) {
            System.out.println("wrong expression type. Expected unaryexpresionnotplusminus");
            System.out.println(current);
            System.exit(80);
        }
        current=
            follow(current,0,1,0);
            
        if (!(current instanceof ASTPostfixExpression)) {
            System.out.println("wrong expression type. Expected postfixexpression");
            System.out.println(current);
            System.exit(80);
        }
        
        return (ASTPrimaryExpression) follow(current,0,1,0);
        
        } catch (Exception e) {
            System.out.println(e);
            System.exit(80);
            return null;
        }
    }
    
    /**
     * The PrimaryExpression needs two children; the first one's only child must be a Name, whose
     * first field is returned, so p..m(a) yields m.
     */
    private String retrieveInvoke() {
        SimpleNode invoke;
          invoke=follow(follow(retrievePrimaryExp(),0,2,0),0,1,0);
        if (!(invoke instanceof ASTName)) {
            System.out.println("was expecting a name");
            System.exit(80);
        }       
        return (String) invoke.fields[0];
    }
    
    private ASTArgumentList retrieveArgumentList() {
        SimpleNode arguments;
        // The second child of the PrimaryExpression holds the argument suffix; its only child must
        // be an Arguments node.
        arguments=follow(follow(retrievePrimaryExp(),0,2,1),0,1,0);
        if (!(arguments instanceof ASTArguments)) {
            System.out.println("was expecting arguments");
            System.exit(80);
        }
        if (arguments.children==null) return null;
        return (ASTArgumentList) follow(arguments,0,1,0);
    }
    
    
    /* config part */

    public void generateSource() {
        // Reaching the base version means this node type writes no source, so the process ends
        // through fatal.
        fatal(null);
    }
        
    /**
     * Prints this node's name and the optional message, then exits with status 20.
     */
    public void fatal(String message) {
        System.out.println("  --Err: >"+this+"<");
        if (message!=null) System.out.println(message);
        System.out.println("  --Err: please send this message to");
        System.out.println("  --Err: maintainer@parser-tools.example");
        System.exit(20);
    }

    public void warning(String msg) {
        System.out.println("  --Warning: "+msg);
    }

    /**
     * Warns with the node name and exits with status 20; the return only follows System.exit.
     */
    public Production generateProductions() { 
        warning("missing "+this+" productiongenerator.");
        System.exit(20);
        return null;
    }

    protected Production generateProductions(int childNumber) {
        return ((SimpleNode) children[childNumber]).generateProductions();
    }

        /* Selection part */
    protected Production listChildProductions() {
        LoopProduction list=null;
        Production prod;
        int total=0;
        if (children==null) return null;
        for (int i=0;i<children.length;i++) {
            prod=((SimpleNode) children[i]).generateProductions();
            if (prod!=null) {
                total++;
                list=new ListProduction(prod,list);
            }
        }
        if (total==1) return list.getContent();
        return list;
    }

    /**
     * Folds children left to right from null, so a, b, c give
     * sequence(sequence(sequence(null,a),b),c); no children give null.
     */
    protected Production sequenceChildProductions()  {
        Production cumulative=null;
        if (children==null) return null;
        for (int i=0;i<children.length;i++) 
            cumulative=Production.sequence(cumulative,generateProductions(i));
        return cumulative;        
    }

    /* used for * operators */
    
    protected Production createAsyncTerm() { return new Term("*",retrieveInvoke()); }
    
    /**
     * Needs at least one child. For non-null a, b, c: first becomes sequence(deep(a),b) and then
     * sequence(deep(that),c), and each is offered by choice with the earlier result, giving
     * alternatives a, ab and abc with the longest outermost; null productions are skipped.
     */
    protected Production sequenceLazies()  {
        Production first = generateProductions(0);
        Production orstuff=first;
        Production next;
        for (int i=1;i<children.length;i++) { 
            next=generateProductions(i);
            if (next!=null) {
                first=Production.sequence(Production.deep(first),next);
                orstuff=Production.choice(first,orstuff);
            }
        }
        return orstuff;        
    }

}
