/*
 * Wraps a java.util.Vector, allowing only appends and traversal through a VectorIterator.
 */
package component.system.util;

import java.util.Vector;

/** a Java Vector */
public class UtilVector {
  Vector vector;
  public UtilVector() {
    vector = new Vector();
  }
  public void add(Object obj) {
    vector.addElement(obj);
  }
  public VectorIterator iterator() { return new VectorIterator(vector.elements()); }
}
