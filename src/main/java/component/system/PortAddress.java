/*
 * Identifies a port by an integer; equality and hashing use only that number.
 */
package component.system;

import component.system.util.UtilComparable;

import java.io.Serializable;

public class PortAddress extends Global implements UtilComparable, Serializable {
  protected int nr;
  public PortAddress (int n) { nr = n; }
  public String toString () { return ""+nr; }
  public int hashCode () { return nr; }
  public boolean equals (Object o) {
    try {
      if (o == null) return false;
      if (o instanceof PortAddress) return ((PortAddress) o).nr == nr;
      return false;
    } catch (Exception e) { Fatal ("portaddress: equals wrong type", e); return false; }
  }
  /**
   * Returns 1 when the other number is larger, -1 when it is smaller and 0 when they are equal;
   * for example, address 3 compared with address 5 gives 1.
   */
  public int compareTo (Object o) {
    if (o instanceof PortAddress) if (((PortAddress) o).nr == nr) return 0; else
    if (((PortAddress) o).nr > nr) return 1; else return -1;
    Fatal ("portaddress: compareto wrong type"); return 0;
  }
}
