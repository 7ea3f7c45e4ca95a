/*
 * Wraps one production to be repeated and prints it inside braces; ListProduction reuses content
 * as its item.
 */
package component.productions;

/** its content any number of times */
public class LoopProduction extends Production {
  protected Production content;

  public LoopProduction(Production content) {
    this.content = content;
  }

  public Production getContent() {
    return content;
  }

  protected Production copy() {
    LoopProduction l = (LoopProduction) super.copy();
    // Gives the shallow clone its own deep copy of content, so the two never share it.
    l.content = deep(content);
    return l;
  }

  public String toString() {
    return "{ " + content + " }";
  }
}
