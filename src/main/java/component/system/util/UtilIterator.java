/*
 * Adapts an Enumeration to hasNext and next calls, without remove; next passes on the
 * Enumeration's NoSuchElementException once it is exhausted.
 */
package component.system.util;

import java.util.Enumeration;

/** a Java Iterator over an Enumeration */
public class UtilIterator {
  private Enumeration enumeration;
  public UtilIterator(Enumeration enumeration) {
    this.enumeration = enumeration;
  }
  public boolean hasNext() { return enumeration.hasMoreElements(); }
  public Object next() { return enumeration.nextElement(); }
}
