/*
 * Stand-in, not part of the component system: it replaces the front end
 * (the web server) that drove the components answering requests. Its Init
 * Argument is a script of messages, Invoke[,Field=Value]... separated by ';'
 * (a value of digits is an Integer); they are sent in order on its port out,
 * where they wait until out is connected. Every message that arrives on out
 * is printed with the Driver's name and Message.dump().
 *
 *   component:Driver:NAME:SCRIPT   connect:NAME/out:COMPONENT/PORT
 */

import component.system.Component;
import component.system.Message;
import component.system.MessageHandler;
import component.system.Port;

import java.util.StringTokenizer;

public class Driver extends Component {

  public Port out;

  public Driver() {
    out = new Port("out", this, new MessageHandler() {
      public void handleMessage(Port p, Message m) {
        synchronized (System.out) {
          System.out.println(name + " received " + m);
          m.dump();
        }
      }
    });
  }

  public synchronized void Init(Port port, Message inmessage, Message outmessage) {
    String script = (String) inmessage.getField("Argument");
    StringTokenizer messages = new StringTokenizer(script == null ? "" : script, ";");
    while (messages.hasMoreTokens()) {
      StringTokenizer fields = new StringTokenizer(messages.nextToken(), ",");
      outmessage.putField("Invoke", fields.nextToken());
      while (fields.hasMoreTokens()) {
        String field = fields.nextToken();
        String value = field.substring(field.indexOf('=') + 1);
        outmessage.putField(field.substring(0, field.indexOf('=')),
            value.matches("[0-9]+") ? Integer.valueOf(value) : value);
      }
      out.sendMessage(outmessage);
      outmessage = new Message(inmessage);
    }
  }
}
