/*
 * Hands an Enumeration to UtilIterator, adding no behaviour of its own.
 */
package component.system.util;

import java.util.Enumeration;

public class VectorIterator extends UtilIterator {
  public VectorIterator(Enumeration enumeration) {
    super(enumeration); 
  }
}
