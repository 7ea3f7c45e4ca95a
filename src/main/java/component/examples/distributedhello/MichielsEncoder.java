/*
 * Relays a token from the camera to the decoder. ShowAndPass prints the token with this
 * component's name, then forwards the same token as another ShowAndPass on the decoder port.
 */
package component.examples.distributedhello;

import component.system.Component;
import component.system.Message;
import component.system.Port;

public class MichielsEncoder extends Component {
  public Port camera;
  public Port decoder;

  public MichielsEncoder() {
    camera = createPort("camera");
    decoder = createPort("decoder");
  }

  public synchronized void ShowAndPass(Port port, Message inmessage, Message outmessage) {
    System.out.println( inmessage.getField("Token") + " at component " + name );
	    outmessage.putField("Invoke","ShowAndPass");
	    outmessage.putField("Token",inmessage.getField("Token"));
	    decoder.sendMessage(outmessage);
      outmessage = new Message(inmessage);
    System.out.flush();
  }

}
