package component.productions;

/** a read of a message field; component is null for a visible field, the class for a hidden one */
public class GetFieldProduction extends Production {
  private String component, field, type;

  public GetFieldProduction(String component, String field) {
    this(component, field, null);
  }

  public GetFieldProduction(String component, String field, String type) {
    this.component = component;
    this.field = field;
    this.type = type;
  }

  public String toString() {
    String typed = type == null ? "" : type + "|";
    if (component == null) return "<" + typed + field + ">";
    return ">" + typed + component + "." + field + "<";
  }
}
