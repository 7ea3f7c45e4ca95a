package component.system.util;

import java.util.Enumeration;

/** a Java Iterator for a HashMap */
public class HashMapIterator extends UtilIterator {
  /**
   * Wraps the key enumeration returned by UtilHashMap.keySetIterator.
   */
  public HashMapIterator(Enumeration enumeration) {
    super(enumeration); 
  }
}
