package component.parser;

import component.productions.Production;

public
class ASTExpression extends SimpleNode {
  public ASTExpression(int id) {
    super(id);
  }
  public void generateSource(){
    if (children.length == 3 && fields == null &&	/* Async Dispatch */
	((String)(((SimpleNode)(children[1])).fields[0])).compareTo("..") == 0)
      remangleAsyncOperator();				/* p..m(a)->p.ext_m(a) */
    else
      generateChildSources(" ");
  }
  public Production generateProductions() {
    if (children.length == 3 && fields == null &&	/* Async Dispatch */
	((String)(((SimpleNode)(children[1])).fields[0])).compareTo("..") == 0)
	return(createAsyncTerm());			/* p..m(a)->p.ext_m(a) */
      else
	return(sequenceChildProductions());
  }

}
