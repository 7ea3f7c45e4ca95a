/*
 * Singly linked list of Entry nodes with appends at the tail and removals from the head, so it
 * behaves as a FIFO queue; an empty list has size zero with first and last both null.
 */
package component.system.util;

public class UtilLinkedList {
  Entry first,last; 
  int size; 
  public UtilLinkedList() {
    first = null;
    last = null;
    size = 0; 
  }
  /** return the size */
  public int size() { return size; } 
  /** return element at pos */
  public Object get(int pos) {
    // Out-of-range positions return null instead of throwing; lookup walks pos links from first.
    if (pos >= size || pos < 0) return null; 
    Entry entry = first; 
    for (int i=0;i<pos;i++) entry = entry.next; 
    return entry.value; 
  }
  
  public void addLast(Object val) {
    Entry entry = new Entry(); 
    entry.value = val;
    if (size == 0) {
      first = entry; 
      last = entry; 
    }
    else {
      last.next = entry; 
      last = entry; 
    }
    size ++; 
  }
  public boolean isEmpty() { return size == 0; }
  public Object getFirst() { 
    return size == 0 ? null: first.value;  
  }
  public Object removeFirst() {
    if (size == 0)
      return null;
    Object ret = first.value;
    size --;   
    // Emptying the list clears last too, so no removed node stays reachable.
    if (size == 0) {
      last = null; 
      first = null; 
    }
    else first = first.next; 
    return ret; 
  }
  
}
