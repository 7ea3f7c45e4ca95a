package component.productions;

/** a write of a message field; component is null for a visible field, the class for a hidden one */
public class PutFieldProduction extends Production {
  private String component, var, val;

  public PutFieldProduction(String component) {
    this.component = component;
  }

  public void setVar(String var) {
    this.var = var;
  }

  public void setVal(String val) {
    this.val = val;
  }

  public String toString() {
    if (component == null) return "<" + var + "=" + val + ">";
    return ">" + component + "." + var + "=" + val + "<";
  }
}
