/*
 * Answers a GenerateHtml request on the port it came from. It first sends a fixed HTML page with
 * five cell images as an Html message, then a separate HtmlDone message.
 */
package component.examples.conduit;

import component.system.Component;
import component.system.Message;
import component.system.Port;

public class ConduitView extends Component {

    public Port html;

    public ConduitView() {
	html = new Port("html", this);
    }

    public synchronized void GenerateHtml(Port port, Message inmessage,
	    Message outmessage) {
	String text = "<HTML><BODY>";

	text = text + "Cell A = <img src=\"/conduits/CellA.jpg\" nosave><BR>";

	text = text + "Cell B = <img src=\"/conduits/CellB.jpg\" nosave><BR>";
	text = text + "Cell C = <img src=\"/conduits/CellC.jpg\" nosave><BR>";
	text = text + "Cell D = <img src=\"/conduits/CellD.jpg\" nosave><BR>";
	text = text + "Cell E = <img src=\"/conduits/CellE.jpg\" nosave><BR>";
	text = text + "</BODY></HTML>";

	outmessage.putField("Invoke", "Html");
	outmessage.putField("Data", text);
	port.sendMessage(outmessage);
	outmessage = new Message(inmessage);
	// HtmlDone goes out second, after the page data, on the same port and in a fresh Message built
	// from the request.
	outmessage.putField("Invoke", "HtmlDone");
	port.sendMessage(outmessage);
	outmessage = new Message(inmessage);
    }
}
