/*
 * Represents one connection end of a component. Outgoing messages go through the owner's send
 * filter, then doSendMessage either queues them in outqueue until a target is set or stamps them
 * with a Target field and hands them to the component system. Incoming messages are buffered in
 * inqueue while the port has no owner (after unlink) and replayed on relink. Otherwise they pass
 * through the owner's receive filter to the message handler.
 */
package component.system;

public class Port extends AbstractPort {

  protected MessageHandler handleby;
  private PortAddress id;
  protected PortAddress target;
  private String information;

  protected MessageQueue outqueue, inqueue;
  
  public Port (String type, Component owner) { this (type, owner, new InvocationMessageHandler (owner)); }
  
  public Port (String type, Component owner, MessageHandler handler) {
    super (type,owner);
    ComponentSystem.announcePort (this);
    outqueue = new MessageQueue (); inqueue = new MessageQueue (); handleby = handler;
  }
  
  public static AbstractPortCreator getCreator () { return new PortCreator (); }
  
  public void setId (PortAddress i) { id = i; }  
  
  public PortAddress getId () { return id; }

  public boolean connected () { return target != null; }

  protected void unlink () {
    owner = null;
  }

  protected void relink (Component own) {
    setOwner (own);
    Message M;
    while (!inqueue.isEmpty ()) {
      M = inqueue.pop ();
      receiveMessage (M);
    }
  }

  public String getInformation () { return information; }
  public void setInformation (String io) { information = io; }

  public void handleBy (Component o) {
    handleBy (new InvocationMessageHandler (o));
  }
  
  public void handleBy (MessageHandler  o) {
      handleby = o;
  }
  
  /**
   * There are four cases. A first connection records the target, tells the owner and flushes
   * queued output. Null disconnects and tells the owner. A different address silently retargets.
   * The same address again, or null while unconnected, is fatal.
   */
  public void setTarget (PortAddress t) {
        if (target == null) {
            if (t != null) {
                target = t;
                owner.connect (this);
                while ((target != null) && !outqueue.isEmpty ()) doSendMessage (outqueue.pop ());
            } else Fatal ("port: (" + this+") reconnection of null ?");
        } else if (t == null) {
                target = null;
                owner.disconnect (this);
            } else if (!t.equals (target)) { 
                        target = t;
                    } else Fatal ("port: reconnection of the same target");
    }
  
  /**
   * The Disconnect message is sent before the target is cleared so it can still reach the peer;
   * clearing first would leave it sitting in outqueue.
   */
  public void disconnect () {
    Message m = new Message ();
    m.putField ("Invoke", "Disconnect");
    sendMessage (m);
    setTarget (null);
  }
  public PortAddress getTarget () {
    return target; 
  }
  
  public void sendMessage (Message m) {
    if (owner == null) Fatal ("port: sendmessage; owner unknown");
    if (m.getField ("Invoke") == null) Fatal ("port: sendmessage; invoke unknown");
    owner.filterSendMessage (this, m);
  }
  
  public void doSendMessage (Message m) {
        if (target == null) outqueue.push (m);
        else {
            m.putField ("Target", target);
            ComponentSystem.doSendMessage (this, m);
        }
    }

    public void receiveMessage (Message m) {
        if (owner == null) inqueue.push (m); 
        else owner.filterReceiveMessage (this, m); 
    }
  
  public void doReceiveMessage(Message m) {
    if (handleby == null) Fatal ("port: handleby == null " + name);
    handleby.handleMessage (this, m);
  }
}
