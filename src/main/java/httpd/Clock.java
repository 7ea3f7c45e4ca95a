package httpd;

import component.system.Component;
import component.system.Message;
import component.system.Port;

import java.util.Date;

/** a clock component that generates HTML */
public class Clock extends Component {

  /**
   * Synchronized, so calls on one Clock do not interleave their Html and HtmlDone sends.
   */
  public synchronized void GenerateHtml(Port port, Message InMessage, Message OutMessage) {
    
    //
    // Now transmit the page data
    //
    OutMessage.putField("Invoke", "Html");
    Date date = new java.util.Date();
    // Uses Date.toString, so the text follows the default time zone.
    OutMessage.putField("Data", date.toString());
    port.sendMessage(OutMessage);
      
    // 
    // Transmit the ending message
    //
    OutMessage = new Message(InMessage); 
    // The end message is built from InMessage, not from the OutMessage already sent.
    OutMessage.putField("Invoke", "HtmlDone");
    port.sendMessage(OutMessage);  
    //
    // Finally make a fresh copy of the input message (it is not sent)
    //
    OutMessage = new Message(InMessage);
  }
}
