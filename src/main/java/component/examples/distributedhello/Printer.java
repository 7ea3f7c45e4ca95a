/*
 * Prints the Text field of each Print message to standard output and replies Ok on the port it
 * came from, which DistributedHello logs.
 */
package component.examples.distributedhello;

import component.system.Component;
import component.system.Message;
import component.system.Port;

public class Printer extends Component{

  public Port printer;

  public Printer() {
    printer = createPort("printer");
  }

  public synchronized void Print(Port port, Message inmessage, Message outmessage) {
    System.out.println((String) inmessage.getField("Text"));
    outmessage.putField("Invoke","Ok");
    port.sendMessage(outmessage);
    outmessage = new Message(inmessage);
  }

}
