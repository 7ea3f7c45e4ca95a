package component.system;

/**
 * A port that every connection made to it gets a sub-port of; what is sent
 * on it goes to the sub-ports. Messages never arrive at the multiport itself.
 */
public abstract class AbstractMultiPort extends AbstractPort {

  protected MessageHandlerCreator mhc;
  protected AbstractPortCreator pc;

  public AbstractMultiPort (String name, Component owner, MessageHandlerCreator mhc, AbstractPortCreator pc) {
    super (name, owner);
    this.mhc = mhc;
    this.pc = pc;
  }

  protected AbstractPort getNewPort () { return pc.createPort (name, owner, mhc.getMessageHandler (name)); }

  /** the sub-port that a connection to this multiport gets */
  public abstract AbstractPort newPort ();

  public void sendMessage (Message m) { owner.filterSendMessage (this, m); }

  public void receiveMessage (Message m) { Fatal ("multiport: receiveMessage"); }
  public void doReceiveMessage (Message m) { Fatal ("multiport: doReceiveMessage"); }
}
