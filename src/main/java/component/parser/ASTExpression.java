/*
 * Expression node: when isAsyncDispatch is true, source goes to remangleAsyncOperator and
 * productions to createAsyncTerm. Otherwise children are emitted with a space argument and their
 * productions are sequenced.
 */
package component.parser;

import component.productions.Production;

public
class ASTExpression extends SimpleNode {
  public ASTExpression(int id) {
    super(id);
  }
  public void generateSource(){
    if (isAsyncDispatch())
      remangleAsyncOperator();				/* p..m(a)->p.ext_m(a) */
    else
      generateChildSources(" ");
  }
  public Production generateProductions() {
    if (isAsyncDispatch())
	return(createAsyncTerm());			/* p..m(a)->p.ext_m(a) */
      else
	return(sequenceChildProductions());
  }

}
