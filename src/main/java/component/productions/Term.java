/*
 * Names a component's message and its field assignments, printed as component.message, with
 * [name=value,...] added only once a field exists.
 */
package component.productions;

/** a message of a component; "*" for any component */
public class Term extends Production {
  private String component, message;
  private String fields = "";

  public Term(String component, String message) {
    this.component = component;
    this.message = message;
  }

  public void addField(String name, String value) {
    // A comma goes only between pairs: addField("a","1") gives a=1, then addField("b","2") gives
    // a=1,b=2.
    fields = fields + (fields.length() == 0 ? "" : ",") + name + "=" + value;
  }

  public String toString() {
    return component + "." + message + (fields.length() == 0 ? "" : "[" + fields + "]");
  }
}
