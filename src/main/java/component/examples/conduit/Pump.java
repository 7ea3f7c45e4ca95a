/*
 * Source at the head of a conduit chain. Each Step, while down is connected, ticks the downstream
 * component and then proposes the full capacity set by Set. Take does nothing, so amounts accepted
 * downstream are not tracked.
 */
package component.examples.conduit;

import component.system.Component;
import component.system.Global;
import component.system.Message;
import component.system.Port;

public class Pump extends Component {

    private int capacity;

    public Port down, stepper;

    public Pump() {
	down = new Port("down", this);
	stepper = new Port("stepper", this);

    }

    public synchronized void Set(Port port, Message inmessage,
	    Message outmessage) {
	capacity = ((Integer) inmessage.getField("Capacity")).intValue();
    }

    public synchronized void Take(Port port, Message inmessage,
	    Message outmessage) {
    }

    public synchronized void Propose(Port port, Message inmessage,
	    Message outmessage) {

	// Fluid cannot flow into a pump, so an incoming Propose is reported through Global.Fatal.
	Global.Fatal("A Pomp cannot receive fluids.", null);
    }

    public synchronized void Step(Port port, Message inmessage,
	    Message outmessage) {
	if (down.connected()) {
	    outmessage.putField("Invoke", "Step");
	    down.sendMessage(outmessage);
	    outmessage = new Message(inmessage);
	    outmessage.putField("Invoke", "Propose");
	    outmessage.putField("Amount", new Integer(capacity));
	    down.sendMessage(outmessage);
	    outmessage = new Message(inmessage);
	}
    }
}
