/*
 * Coordinates the camera demo. On AcceptDecoder it asks the controller to create a decoder of the
 * requested type and an encoder, then to wire the decoder to this UI, the decoder to the encoder,
 * and the encoder to the camera's exported port. After a pause it tells the camera to Start. Show
 * prints the token that finally arrives.
 */
package component.examples.distributedhello;

import component.system.Component;
import component.system.Message;
import component.system.Port;

public class MichielsUi extends Component {
  public Port camera;
  public Port decoder;
  public Port controller;

  public MichielsUi() {
    camera = createPort("camera");
    decoder = createPort("decoder");
    controller = createPort("controller");
  }

  public synchronized void Show(Port port, Message inmessage, Message outmessage) {
    System.out.println( inmessage.getField("Token") + " at component " + name );
  }

  public synchronized void AcceptDecoder(Port port, Message inmessage, Message outmessage) {
    // nu wachten met verdere behandeling van deze boodschap
    if (!controller.connected()) {
      System.out.println( "Wachtend op de controller-connection..." );
      self.sendMessage(inmessage.copy());
      return;
    }
    outmessage.putField("Invoke","CreateComponent");
    // The decoder's class is this package's prefix plus the Description field that the camera's
    // Init supplies.
    outmessage.putField("BluePrint","component.examples.distributedhello." + inmessage.getField("Description"));
    outmessage.putField("Instance","Decoder");
    controller.sendMessage(outmessage);
    outmessage = new Message(inmessage);
    outmessage.putField("Invoke","CreateComponent");
    outmessage.putField("BluePrint","component.examples.distributedhello.MichielsEncoder");
    outmessage.putField("Instance","camera:Encoder");
    controller.sendMessage(outmessage);
    outmessage = new Message(inmessage);
    // The connections name the new components by instance and port, with this UI's exported
    // decoder port as the other end.
    outmessage.putField("Invoke","SetupConnection");
    outmessage.putField("ComponentA","Decoder/ui");
    outmessage.putField("ComponentB",decoder.exportId());
    controller.sendMessage(outmessage);
    outmessage = new Message(inmessage);
    outmessage.putField("Invoke","SetupConnection");
    outmessage.putField("ComponentA","Decoder/encoder");
    outmessage.putField("ComponentB","camera:Encoder/decoder");
    controller.sendMessage(outmessage);
    outmessage = new Message(inmessage);
    outmessage.putField("Invoke","SetupConnection");
    outmessage.putField("ComponentA","camera:Encoder/camera");
    outmessage.putField("ComponentB",inmessage.getField("PortToConnectWith"));
    controller.sendMessage(outmessage);
    outmessage = new Message(inmessage);
    // The fixed 15 second sleep keeps this synchronized handler, and the component's lock, busy
    // before Start is sent to the camera.
    try { System.out.println( "WAIT 15 secundos !" ); Thread.currentThread().sleep(15000); System.out.println( "GO!" ); } catch (Exception e) {}

	    outmessage.putField("Invoke","Start");
	    camera.sendMessage(outmessage);
      outmessage = new Message(inmessage);

  }

  protected void connect(Port p) {
    if (p==camera) {
    }
  }

}
