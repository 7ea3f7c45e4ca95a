/*
 * A component with a setup port and an images multi-port whose handlers send fixed messages.
 * WriteYeah writes a text on setup. RequestFormat sends the same Format request to the caller and
 * then to the images side.
 */
package component.examples;

import component.system.Component;
import component.system.Message;
import component.system.MultiPort;
import component.system.Port;

public class FeatureDemo1 extends Component {

    public FeatureDemo1(){
        setup = createPort("setup");
        images = createMultiPort("images");
    }

    public Port setup;
    public MultiPort images;

    public synchronized void WriteYeah(Port port,Message inmessage, Message outmessage) {
        outmessage.putField("Invoke", "Write");
        outmessage.putField("Text", "Yeah");
        setup.sendMessage(outmessage);
        outmessage = new Message(inmessage);
    }

    public synchronized void RequestFormat(Port port, Message inmessage, Message outmessage) {
        outmessage.putField("Invoke", "Format");
        outmessage.putField("FormatInformation", "blah");
        // The request first goes back on the port the triggering message arrived on, then
        // identical fields go out through the images multi-port using a fresh Message.
        port.sendMessage(outmessage);
        outmessage = new Message(inmessage);

        outmessage.putField("Invoke", "Format");
        outmessage.putField("FormatInformation", "blah");
        images.sendMessage(outmessage);
        outmessage = new Message(inmessage);
    }
}
