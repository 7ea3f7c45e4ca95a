package component.productions;

/** a list of rules, built last first; printed one a line, in source order */
public class ListProduction extends LoopProduction {
  private LoopProduction rest;

  public ListProduction(Production item, LoopProduction rest) {
    super(item);
    this.rest = rest;
  }

  protected Production copy() {
    ListProduction l = (ListProduction) super.copy();
    l.rest = (LoopProduction) deep(rest);
    return l;
  }

  public String toString() {
    return (rest == null ? "" : rest + "\n") + content;
  }
}
