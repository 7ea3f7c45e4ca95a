/*
 * Receives a token from the encoder, prints it with this component's name, and forwards it to the
 * UI as a Show message, the last hop of the camera-to-UI token path.
 */
package component.examples.distributedhello;

import component.system.Component;
import component.system.Message;
import component.system.Port;

public class MichielsDecoder extends Component {
  public Port ui;
  public Port encoder;

  public MichielsDecoder() {
    ui = createPort("ui");
    encoder = createPort("encoder");
  }

  public synchronized void ShowAndPass(Port port, Message inmessage, Message outmessage) {
    System.out.println( inmessage.getField("Token") + " at component " + name );
    System.out.flush();
	  outmessage.putField("Invoke","Show");
	  outmessage.putField("Token",inmessage.getField("Token"));
	  ui.sendMessage(outmessage);
    outmessage = new Message(inmessage);
  }


}
