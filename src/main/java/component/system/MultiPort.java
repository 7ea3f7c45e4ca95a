/*
 * Groups any number of ports of one type under one owner component; newPort creates each port
 * through the port creator and keeps it in a list. Sending fans out a separate copy of the message
 * to every connected port. Connection checks, lookup, unlink and relink all walk that same list.
 */
package component.system;

import component.system.util.UtilIterator;
import component.system.util.UtilVector;
import component.system.util.VectorIterator;

public class MultiPort extends AbstractMultiPort {

  protected UtilVector ports = new UtilVector ();
 
  public MultiPort (String type, Component owner, MessageHandlerCreator m, AbstractPortCreator pc) { super (type, owner,m, pc); }
  /**
   * Constructors that take no creator wrap the given handler, or the owner itself, in a
   * SameHandlerCreator, so every port created shares one handler.
   */
  public MultiPort (String type, Component owner, MessageHandler m, AbstractPortCreator pc) { this (type, owner, new SameHandlerCreator (m), pc); }
  public MultiPort (String type, Component owner, MessageHandlerCreator m) { this (type, owner, m, Port.getCreator ()); }
  public MultiPort (String type, Component owner, MessageHandler m) { this (type, owner, m, Port.getCreator ()); }
  public MultiPort (String type, Component owner, AbstractPortCreator pc) { this (type, owner, new SameHandlerCreator (owner), pc); }
  public MultiPort (String type, Component owner) { this (type, owner, new SameHandlerCreator (owner)); }
  
  public void doSendMessage (Message m) { 
     VectorIterator it = ports.iterator ();
     while (it.hasNext ()) {
       Port port = (Port) it.next ();
         if (port.connected ()) {
            // Each port gets its own copy because Port.doSendMessage writes its own Target field
            // into the message it sends.
            port.sendMessage (m.copy());
         }
        }
  }

  public int connectionCount () {
     int count = 0;
     VectorIterator it = ports.iterator ();
     while (it.hasNext ()) {
       Port port = (Port) it.next ();
       if (port.connected ()) count++;
     }
     return count;
  }

  public AbstractPort newPort () {
    AbstractPort port = getNewPort ();
    ports.add (port);
    return port;
  }
  public UtilIterator iterator () { return ports.iterator (); }

  public boolean contains (AbstractPort port) {
    VectorIterator it = ports.iterator ();
    while (it.hasNext ()) { 
      Port p = (Port) it.next ();
      if (p == port) return true;
    }
    return false;
  }
  
  public Port findPortWithTargetType (String type) {
    VectorIterator it = ports.iterator ();
    while (it.hasNext ()) {
      Port p = (Port) it.next ();
      // Ports with no information are skipped; the first port whose information exactly equals
      // type is returned, or null if none matches.
      if (p.getInformation() == null || p.getInformation().compareTo(type) != 0)
          continue;
      return p;
    }
    return null;
  }
  
  public boolean connected () {
    VectorIterator it = ports.iterator ();
    while (it.hasNext ()) { 
      Port port = (Port) it.next ();
      if (port.connected ()) return true;
    }
    return false;
  }
  
  protected void unlink () {
    VectorIterator it = ports.iterator ();
    while (it.hasNext ()) {
      Port port = (Port) it.next ();
	port.unlink ();
    }
    // Clearing owner after unlinking every port leaves the whole group ownerless, as Port.unlink
    // does for one port.
    owner = null;
  }
  
   protected void relink (Component t) {
     VectorIterator it = ports.iterator ();
     while (it.hasNext ()) {
       Port port = (Port) it.next ();
       port.relink (t);
     }
     owner = t;
   }
}
