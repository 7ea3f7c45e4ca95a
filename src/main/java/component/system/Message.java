package component.system;

import component.system.util.HashMapIterator;
import component.system.util.UtilHashMap;

import java.io.Serializable;

/**
 * Messages are objects which describe actions between components. Messages should at least contain an <i>Invoke</i> field. This in turn should, when a message is received by a component, contain a method name. Extra fields can be defined with the <i>putField</i> method.
 */
public class Message extends Global implements Serializable  {

  /**
   * The visible and hidden fields of the message. The read-only
   * maps are shared between copies of a message; new values go
   * into the writable maps.
   */
   private UtilHashMap rofields, rohidden, fields, hidden;

   /**
    * The target is used by the scheduler for 
    * keeping track of where to deliver the message too.
    */
   private PortAddress target = null;

   /**
    * Prints one line per entry, wrapped in pre and post.
    */
   private final synchronized void dumpfields (UtilHashMap h, String pre, String post) {
      if (h == null) return;
      HashMapIterator it = h.keySetIterator ();
      while (it.hasNext ()) {
         String field = (String) it.next ();
         String w = field + " : " + h.get (field);
         System.out.println (pre + w + post);
      }
   }

   public final synchronized void dump () {
        dumpfields (fields, "<", ">");
        dumpfields (hidden, ">", "<");
        dumpfields (rofields, "<<", ">>");
        dumpfields (rohidden, ">>", "<<");
   }

   /**
    * A writable value shadows the read-only one, so a putField on a copy changes only that copy.
    */
   public final synchronized Object getField (String fieldName) {
        if (fields != null && fields.containsKey (fieldName))
                return fields.get (fieldName);
        if (rofields != null) return rofields.get (fieldName);
        return null;
   }

   public final synchronized Object getHiddenField (String fieldName) {
        if (hidden != null && hidden.containsKey (fieldName))
                return hidden.get (fieldName);
        if (rohidden != null) return rohidden.get (fieldName);
        return null;
   }

   /**
    * This method gives you the opportunity to add extra parameters to the message.
    * The default messagehandler invokes the message on the receiving end by
    * calling the method specified by the Invoke field.
    * You can use any java Object as a value; primitive values have to be
    * wrapped, e.g. int is not defined use Integer instead etc.
    */
   public final synchronized Object putField (String fieldName, Object o) {
        if (fields == null) fields = new UtilHashMap ();
        fields.put (fieldName, o);
        return null;
   }

   /**
    * This method gives you the opportunity to add extra parameters to the message.
    * This field is for saving extra information before forwarding the message.
    * This extra information can then be used when handling the return value of
    * the message. Saving and using extra hidden fields can replace deriving new messages.
    * These fields remain valid when forwarding the message again.
    */
   public final synchronized Object putHiddenField (String fieldName, Object o) {
        if (hidden == null) hidden = new UtilHashMap ();
        hidden.put (fieldName, o);
        return null;
   }

   /**
    * A read-only map may be shared with other messages, so new values are merged into a fresh map
    * rather than into the old one. Afterwards hidden is null or empty.
    */
   protected final synchronized void makeHiddenReadOnly () {
     if (rohidden == null) { rohidden = hidden; hidden = null; }
     else if (hidden != null) {
           rohidden = new UtilHashMap (rohidden);
           rohidden.putAll (hidden);
           hidden = new UtilHashMap ();
     }
           
   }
   protected final synchronized void makeFieldsReadOnly () {
     if (rofields == null) { rofields = fields; fields = null; }
     else if (fields != null) {
       rofields = new UtilHashMap (rofields);
       rofields.putAll (fields);
           fields = new UtilHashMap ();
     }
   }

   public Message () {rohidden = rofields = hidden = fields = null; } 
   /**
    * Only hidden fields are carried over; visible fields start empty. The source's hidden fields
    * are frozen first, so both messages share them.
    */
   public Message (Message m) { m.makeHiddenReadOnly (); rohidden = m.rohidden; rofields = hidden = fields = null; } 
   /**
    * Hidden fields come from m and visible fields from m2; both are frozen first and then shared.
    */
   public Message (Message m, Message m2) { m.makeHiddenReadOnly (); m2.makeFieldsReadOnly (); 
     rohidden = m.rohidden; rofields= m2.rofields; fields = hidden = null; }

   /**
    * Keeps both visible and hidden fields; later puts on either message do not reach the other.
    */
   public final synchronized Message copy () { return new Message (this,this); }

   /**
    * This method gives access to the target field.
    * The field gives the destination port address.
    * <p>This field is used by the scheduler for
    * fairly sending all the messages to all
    * worker threads.
    */
   public final synchronized PortAddress getTarget () {
        return target;
   }

   public final synchronized void setTarget (PortAddress t) { target = t; }
   
   /**
    * Gives the Invoke value, or "null" when it is absent.
    */
   public synchronized String toString () { return "" + getField ("Invoke"); }
}
