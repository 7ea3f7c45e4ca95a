package component.parser;

/**
 * The interface of the Transformer's syntax tree nodes, as the parser
 * and JJTTransformerState use it; SimpleNode implements it.
 */
public interface Node {
  public void jjtOpen();
  public void jjtClose();
  public void jjtSetParent(Node n);
  public Node jjtGetParent();
  public void jjtAddChild(Node n, int i);
  public Node jjtGetChild(int i);
  public int jjtGetNumChildren();
}
