/*
 * One node of a token ring. Each Token it receives is printed, has " ~ " and this component's name
 * appended, and is passed on through outgoing_token, so the text grows by one name per hop.
 */
package component.examples.distributedhello;

import component.system.Component;
import component.system.Message;
import component.system.Port;

public class Peer2PeerHello extends Component{

  public Port incoming_token;
  public Port outgoing_token;

  public Peer2PeerHello() {
    incoming_token = createPort("incoming_token");
    outgoing_token = createPort("outgoing_token");
  }

  public synchronized void Token(Port port, Message inmessage, Message outmessage) {
    System.out.println("Token: " + (String) inmessage.getField("Token"));
    outmessage.putField("Invoke","Token");
    outmessage.putField("Token",((String) inmessage.getField("Token"))+" ~ "+ name);
    outgoing_token.sendMessage(outmessage);
    outmessage = new Message(inmessage);
  }

}
