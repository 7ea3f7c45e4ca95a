/*
 * Maps names to ports. bind reports a null name or port through Fatal and replaces any earlier
 * binding. lookup reports a null name through Fatal and returns null for unknown names.
 */
package component.system;

import component.system.util.UtilHashMap;

final class SymbolTable extends Global {
  private final UtilHashMap map;
  
  public SymbolTable() { map = new UtilHashMap (); }
  
  public final void bind (Object name, Port c) {
    if (name == null) Fatal ("bind: name cannot be null "+c, null);
    if (c == null) Fatal ("bind: port cannot be null "+name, null);
    
    map.put (name,c);
  }
  
  public final void unbind (String name) {
    map.remove (name);
  }
  
  public final boolean exists (String name) {
    return map.containsKey (name);
  }
  
  public final Port lookup (Object name) {
    try {
      if (name == null) Fatal ("Looking up null-name", new Exception ());
      return (Port) map.get (name); 
    } catch (ClassCastException e) { Fatal ("The thing looking for doesn't seem top be a port"); }
    return null;
  }
}
