package component.system.util;

import component.system.Global;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/** A hashMap. 
 * Implemented using an internal HashTable.
 * Same behavior as Java's HashMap (null values are stored under a marker value)
 * but does not allow null keys;
 * generates a Fatal failure if one is used
 */
public class UtilHashMap extends Global implements Serializable {
  private Hashtable ht;
  /**
   * The marker is compared by reference (==), not with equals.
   */
  private final static String NULL = "NULL";
  private Object toNULL(Object key) { if (key == null) return NULL; else return key; } 
  private Object toNull(Object obj) { if (obj == NULL) return null; else return obj; } 
    
  /** constructor */
  public UtilHashMap() { 
    // Hashtable rejects null keys and values, so nulls are swapped for the NULL marker.
    ht = new Hashtable(); 
  }
  /** copy constructor */
  public UtilHashMap(UtilHashMap hm) { 
    // this() must run first so ht exists before putAll writes into it.
    this(); 
    putAll(hm); 
  }
 
  /** put an new entry in */
  public void put(Object key, Object value) {
    key = toNULL(key); 
    if (key == NULL) Global.Fatal("hashmap: setting null key" + key);
    // A null value is stored as the marker so Hashtable accepts it.
    value = toNULL(value); 
    ht.put(key,value); 
  }
   
  /**  get an existing entry */
  public Object get(Object key) {
    key = toNULL(key); 
    if (key == NULL) Global.Fatal("hashmap: getting null key" + key);
    // An absent key and a key stored with null both return null; use containsKey to tell them
    // apart.
    Object ret = ht.get(key); 
    ret = toNull(ret); 
    return ret; 
  }
    
  /**  copy all items in the input hashmap into the internal one, overwriting dupes */
  public void putAll(UtilHashMap other) {
    Enumeration theirkeys = other.ht.keys();
    while (theirkeys.hasMoreElements()) {
      Object key = theirkeys.nextElement();
      Object val = other.ht.get(key);   // raw stored value; the null marker stays as it is
      // put leaves the marker as it is, so copied null values stay null.
      put(key,val); 
    }
  }
  
  /** get an iterator for the keys to the hashMap */
  public HashMapIterator keySetIterator() { 
    return new HashMapIterator(getKeys()); 
  }
  
  /** get a Java enumeration to the keys of the hashmap */
  private Enumeration getKeys() {
    // Enumerates the live table.
    return ht.keys(); 
  }
  
  /** remove the key from the hashmap */
  public Object remove(Object key) { 
    // Unlike put and get, a null key is not reported; it maps to the marker, which is never
    // stored, so the result is null.
    key = toNULL(key); 
    Object ret = ht.remove(key); 
    ret = toNull(ret); 
    return ret; 
  }
  
  /** if the key exists in the hashMap */
  public boolean containsKey(Object obj) { 
    // A null key gives false.
    return ht.containsKey(toNULL(obj)); 
  }
  
}
