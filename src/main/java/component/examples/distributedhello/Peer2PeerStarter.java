/*
 * Starts the token ring. On Init it sends a Token whose text is " (~) " followed by this
 * component's name through outgoing_token.
 */
package component.examples.distributedhello;

import component.system.Component;
import component.system.Message;
import component.system.Port;

public class Peer2PeerStarter extends Component{

  public Port outgoing_token;

  public Peer2PeerStarter() {
    outgoing_token = createPort("outgoing_token");
  }

  public synchronized void Init(Port port, Message inmessage, Message outmessage) {
    outmessage.putField("Invoke","Token");
    outmessage.putField("Token", " (~) "+name );
    outgoing_token.sendMessage(outmessage);
    outmessage = new Message(inmessage);
  }

}
