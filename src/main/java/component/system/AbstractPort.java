package component.system;

/**
 * A named end of a connection, owned by a component. Its address,
 * "component/port", is what SetupConnection reads.
 */
public abstract class AbstractPort extends Global {

  protected String name;
  protected Component owner;

  public AbstractPort (String name, Component owner) { this.name = name; this.owner = owner; }

  public void setOwner (Component owner) { this.owner = owner; }

  /** "component/port"; an unlinked port (its component frozen) has no component */
  public String exportId () { return (owner == null ? "" : owner.name) + "/" + name; }

  public String toString () { return exportId (); }

  public abstract void sendMessage (Message m);
  public abstract void doSendMessage (Message m);
  public abstract void receiveMessage (Message m);
  public abstract void doReceiveMessage (Message m);
  public abstract boolean connected ();

  /** while unlinked, what arrives waits in the port */
  abstract void unlink ();
  /** the port belongs to owner from now on and hands it what waited */
  abstract void relink (Component owner);
}
