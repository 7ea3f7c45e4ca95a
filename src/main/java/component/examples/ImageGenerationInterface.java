/*
 * Handler object for the images port of FeatureDemo2. It keeps a reference back to that component
 * so RequestFormat can send on both the calling port and the component's images port.
 */
package component.examples;

import component.system.Message;
import component.system.Port;

class ImageGenerationInterface {
    private FeatureDemo2 component;

    public ImageGenerationInterface(FeatureDemo2 c){
        component =c;
    }

    public synchronized void RequestFormat(Port port, Message inmessage, Message outmessage) {
        outmessage.putField("Invoke", "Format");
        outmessage.putField("FormatInformation", "blah");
        port.sendMessage(outmessage);
        outmessage = new Message(inmessage);

        outmessage.putField("Invoke", "Format");
        outmessage.putField("FormatInformation", "blah");
        // This object has no ports of its own, so it reaches the images port through the stored
        // component.
        component.images.sendMessage(outmessage);
        outmessage = new Message(inmessage);
    }
}
