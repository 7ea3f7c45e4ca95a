/*
 * Camera side of the token demo. Init asks the UI to build a decoder and encoder and wire them to
 * this camera's encoder multi-port. Start then passes a token down that port once it is connected.
 */
package component.examples.distributedhello;

import component.system.Component;
import component.system.Message;
import component.system.MultiPort;
import component.system.Port;

public class MichielsCamera extends Component {
  public Port ui;
  public MultiPort encoder;

  public MichielsCamera() {
    ui = createPort("ui");
    encoder = createMultiPort("encoder");
  }

  public synchronized void Init(Port port, Message inmessage, Message outmessage) {
     outmessage.putField("Invoke","AcceptDecoder");
     outmessage.putField("Description","MichielsDecoder");
     // The exported id lets the UI name this encoder port as the far end of the new encoder's
     // camera connection.
     outmessage.putField("PortToConnectWith",encoder.exportId());
     ui.sendMessage(outmessage);
     outmessage = new Message(inmessage);
  }

  public synchronized void Start(Port port, Message inmessage, Message outmessage) {
    if (encoder.connectionCount()==0) {
        System.out.println( "no connection yet..." );
        outmessage.putField("Invoke","Start");
	 	    // Posting Start to itself retries later instead of blocking while no encoder is
	 	    // connected yet.
	 	    self.sendMessage(outmessage);
        outmessage = new Message(inmessage);
      } else {
        outmessage.putField("Invoke","ShowAndPass");
    	  outmessage.putField("Token","BLUPS");
  	    encoder.sendMessage(outmessage);
        outmessage = new Message(inmessage);
      }
    }
}
