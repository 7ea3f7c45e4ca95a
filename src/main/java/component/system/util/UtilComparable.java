package component.system.util;

/**
 * Ordering contract; compareTo takes an untyped Object, as in Comparable.
 */
public interface UtilComparable {
  /**  like Java's Comparable interface */
  public int compareTo(Object o);
}
