package component.productions;

/** one rule: a message and what handling it does */
public class ArrowProduction extends Production {
  private Production lhs, rhs;

  public ArrowProduction(Production lhs, Production rhs) {
    this.lhs = lhs;
    this.rhs = rhs;
  }

  protected Production copy() {
    ArrowProduction a = (ArrowProduction) super.copy();
    a.lhs = deep(lhs);
    a.rhs = deep(rhs);
    return a;
  }

  public String toString() {
    return rhs == null ? lhs + " ->" : lhs + " -> " + rhs;
  }
}
