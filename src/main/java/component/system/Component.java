package component.system;

import component.system.util.HashMapIterator;
import component.system.util.UtilHashMap;
import component.system.util.UtilIterator;
import component.system.util.UtilVector;
import component.system.util.VectorIterator;

import java.lang.reflect.Field;

/**
 * A component talks to others only by messages on its ports. A message is
 * handled by the public method its Invoke field names, taking
 * (Port, Message, Message); the handlers below answer the component system,
 * which reaches every component through its port system.
 */
public class Component extends Global {

  /** the name the component system registered it under */
  public String name;
  /** its port to the component system */
  public Port system;
  /** a port connected to itself */
  public Port self;

  private ComponentImpl impl = new ComponentImpl (this);

  /** the ports that GetPort made, by name */
  private UtilHashMap madePorts = new UtilHashMap ();

  public Component () {
    system = new Port ("system", this);
    self = new Port ("self", this);
    self.setTarget (self.getId ());
  }

  public void setImpl (ComponentImpl impl) { this.impl = impl; }

  public void filterSendMessage (AbstractPort p, Message m) { impl.filterSendMessage (p, m); }
  public void filterReceiveMessage (AbstractPort p, Message m) { impl.filterReceiveMessage (p, m); }

  /** called when one of its ports gets connected */
  protected void connect (Port p) { }
  /** called when one of its ports gets disconnected */
  protected void disconnect (Port p) { }

  public Port createPort (String name) { return new Port (name, this); }
  /** the methods of handler handle what arrives on this port */
  public Port createPort (String name, Object handler) { return new Port (name, this, new InvocationMessageHandler (this, handler)); }
  public MultiPort createMultiPort (String name) { return new MultiPort (name, this); }
  public MultiPort createMultiPort (String name, Object handler) { return new MultiPort (name, this, new SameHandlerCreator (this, handler)); }

  /** asks the component system to create component name from blueprint, and to hand it m */
  public void sendCreateComponent (String blueprint, String name, Message m) {
    Message outmessage = new Message ();
    outmessage.putField ("Invoke", "CreateComponent");
    outmessage.putField ("BluePrint", blueprint);
    outmessage.putField ("Instance", name);
    outmessage.putField ("Message", m);
    system.sendMessage (outmessage);
  }

  /**
   * Rebinding: this component takes over the ports of old (its port fields
   * and the ports GetPort made), with this component's handlers, and gets
   * what waited in them meanwhile.
   */
  public void acceptOldComponent (Component old) {
    UtilVector taken = new UtilVector ();
    Field[] fields = getClass ().getFields ();
    for (int i = 0; i < fields.length; i++) {
      String field = fields[i].getName ();
      AbstractPort mine = portField (this, field), theirs = portField (old, field);
      if (mine == null || theirs == null || field.equals ("system")) continue;
      if (theirs instanceof Port) ((Port) theirs).handleBy (((Port) mine).handleby);
      if (theirs instanceof MultiPort) {
        MultiPort multi = (MultiPort) theirs;
        multi.mhc = ((MultiPort) mine).mhc;
        for (UtilIterator it = multi.iterator (); it.hasNext (); ) {
          Port p = (Port) it.next ();
          p.handleBy (multi.mhc.getMessageHandler (p.name));
        }
      }
      try {
        fields[i].set (this, theirs);
      } catch (IllegalAccessException e) {
        Fatal ("rebinding: cannot take over port " + field + " of " + old.name, e);
      }
      taken.add (theirs);
    }
    madePorts = old.madePorts;
    for (HashMapIterator it = madePorts.keySetIterator (); it.hasNext (); ) {
      Port p = (Port) madePorts.get (it.next ());
      p.handleBy (this);
      taken.add (p);
    }
    for (VectorIterator it = taken.iterator (); it.hasNext (); ) ((AbstractPort) it.next ()).relink (this);
  }

  /** the port in the public field of c named field, or null */
  private static AbstractPort portField (Component c, String field) {
    try {
      Object port = c.getClass ().getField (field).get (c);
      return port instanceof AbstractPort ? (AbstractPort) port : null;
    } catch (Exception e) {
      return null;
    }
  }

  public synchronized void Init (Port port, Message inmessage, Message outmessage) {
  }

  /** answers PortId with the port called Name: a port field, one made before, or a new one */
  public synchronized void GetPort (Port port, Message inmessage, Message outmessage) {
    String portname = (String) inmessage.getField ("Name");
    AbstractPort found = portField (this, portname);
    if (found == null) found = (AbstractPort) madePorts.get (portname);
    if (found == null) {
      found = new Port (portname, this);
      madePorts.put (portname, found);
    }
    if (found instanceof AbstractMultiPort) found = ((AbstractMultiPort) found).newPort ();
    ((Port) found).setInformation ((String) inmessage.getField ("Information"));
    outmessage.putField ("Invoke", "PortId");
    outmessage.putField ("Id", ((Port) found).getId ());
    port.sendMessage (outmessage);
    outmessage = new Message (inmessage);
  }

  public synchronized void Connect (Port port, Message inmessage, Message outmessage) {
    outmessage.putField ("Invoke", "ConnectPortWith");
    outmessage.putField ("PortId", inmessage.getField ("PortId"));
    outmessage.putField ("With", inmessage.getField ("With"));
    system.sendMessage (outmessage);
    outmessage = new Message (inmessage);
  }

  /** the peer of port disconnected */
  public synchronized void Disconnect (Port port, Message inmessage, Message outmessage) {
    port.setTarget (null);
  }

  public synchronized void NoSuchMessage (Port port, Message inmessage, Message outmessage) {
    Warning (name + " has no handler for " + inmessage.getField ("Message") + " on " + inmessage.getField ("Port"));
  }

  public synchronized void ComponentCreated (Port port, Message inmessage, Message outmessage) {
  }

  /** answers FreezeOk, then lets what arrives on its other ports wait there until it is rebound */
  public synchronized void Freeze (Port port, Message inmessage, Message outmessage) {
    outmessage.putField ("Invoke", "FreezeOk");
    port.sendMessage (outmessage);
    outmessage = new Message (inmessage);
    Field[] fields = getClass ().getFields ();
    for (int i = 0; i < fields.length; i++) {
      AbstractPort p = portField (this, fields[i].getName ());
      if (p != null && p != system) p.unlink ();
    }
    for (HashMapIterator it = madePorts.keySetIterator (); it.hasNext (); ) ((Port) madePorts.get (it.next ())).unlink ();
  }
}
