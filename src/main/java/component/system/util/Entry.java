/*
 * Singly linked node holding one value and a link to the next node.
 */
package component.system.util;

class Entry {
  Object value;
  Entry next; 
}
