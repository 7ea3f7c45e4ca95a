/*
 * Sends a numbered Print request to each printer and logs every Ok reply, working together with
 * the Printer component's Print handler.
 */
package component.examples.distributedhello;

import component.system.Component;
import component.system.Message;
import component.system.MultiPort;
import component.system.Port;
import component.system.util.UtilIterator;

public class DistributedHello extends Component{

  public MultiPort printers;

  public DistributedHello() {
    printers = createMultiPort("printers");
  }

  public synchronized void Ok(Port port, Message inmessage, Message outmessage) {
    System.out.println( "received ok from " + port);
  }

  // once five printers are connected, greet each of them
  protected void connect(Port p) {
    if (printers == null)
       return;
    // The broadcast runs only while printers is assigned and holds exactly five connections, so it
    // fires on the connect that brings the count to five.
    if (printers.connectionCount()!=5)
       return;

   System.out.println("Sending .H.e.l.l.o. * to all clients ");
   Message inmessage = new Message();
   Message outmessage = inmessage.copy();

   int nr = 0;
   for (UtilIterator it = printers.iterator(); it.hasNext(); ) {
      // Numbers start at 1 and follow iteration order. For example, the third printer receives
      // .H.e.l.l.o. 3.
      nr++;
      Port po = (Port) it.next();
      outmessage.putField("Invoke", "Print");
      outmessage.putField("Text",".H.e.l.l.o. "+nr);
      po.sendMessage(outmessage);
      outmessage = new Message(inmessage);
    }

  }

}
