/*
 * A one-shot port that turns the first message sent into a request to its owner to create a
 * component from the blueprint under this port's name.
 */
package component.system;

public class SetupPort extends AbstractPort {

    protected boolean valid = true;
    protected String blueprint;

    public SetupPort (Component owner, String blueprint, String name) {
      super (name,owner); this.blueprint = blueprint;
    }

    void unlink () { Global.Fatal ("SetupPort: unlinking of setup port"); }
    void relink (Component owner) { Global.Fatal ("SetupPort: relinking of setup port"); }

    public void sendMessage (Message m) {
      if (valid)
	owner.sendCreateComponent (blueprint,name, m);
      else {
	Global.Fatal ("sending 2 messages to a setup-port is not allowed. Please make an explicit connections with the component");
      }
      // valid is cleared after every send, so a second sendMessage is fatal. The port never
      // reports itself connected, and each delivery method is fatal.
      valid = false;
    }

    public void doSendMessage (Message m) { Global.Fatal ("setupport: doSendMessage"); }
    public void receiveMessage (Message m) { Global.Fatal ("setupport: receiveMessage"); }
    public void doReceiveMessage (Message m) { Global.Fatal ("setupport: doReceiveMessage"); }
    public boolean connected () { return false; }
    
}
