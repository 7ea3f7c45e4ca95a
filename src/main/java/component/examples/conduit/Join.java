/*
 * Merges fluid from several upstream conduits into one downstream component. Init sets the
 * transfer capacity and storage limit, and each Link counts one feeder. Propose answers each
 * feeder with the amount it may hand over. Take lowers content when downstream accepts fluid. Step
 * ticks downstream and offers stored fluid, but only between rounds of proposals.
 */
package component.examples.conduit;

import component.system.Component;
import component.system.Message;
import component.system.MultiPort;
import component.system.Port;

public class Join extends Component {

    private int capacity;

    private int maxContent;

    private int content;

    /**
     * Position within the current round of proposals. Zero means a new round starts, and it wraps
     * modulo fromComponents after each Propose.
     */
    private int served = 0;

    private int maxAmount = 0;

    private int fromComponents;

    public Port downComponent;

    public MultiPort observers;

    private static final String VALUE = "Value";

    public Join() {
	downComponent = new Port("downComponent", this);
	observers = new MultiPort("observers", this);
    }

    public synchronized void Init(Port port, Message inmessage,
	    Message outmessage) {
	// Init without a Capacity field leaves both limits unchanged. When Capacity is present,
	// MaxContent must also be present as an Integer.
	if (inmessage.getField("Capacity") != null) {
	    capacity = ((Integer) inmessage.getField("Capacity")).intValue();
	    maxContent = ((Integer) inmessage.getField("MaxContent")).intValue();
	}
    }

    public synchronized void Link(Port port, Message inmessage,
	    Message outmessage) {
	fromComponents++;
    }

    public synchronized void Take(Port port, Message inmessage,
	    Message outmessage) {
	int amount = ((Integer) inmessage.getField("Amount")).intValue();
	content = content - amount;
    }

    public synchronized void Propose(Port port, Message inmessage,
	    Message outmessage) {
	if (served == 0) {
	    // Each round splits the free space evenly among feeders. For example, maxContent 10,
	    // content 4 and two feeders allow each at most 3. At least one Link is needed first, or
	    // the division fails.
	    maxAmount = (maxContent - content) / fromComponents;
	}
	int amount = ((Integer) inmessage.getField("Amount")).intValue();
	if (amount > capacity)
	    amount = capacity;

	if (maxAmount < amount)
	    amount = maxAmount;

	outmessage.putField("Invoke", "Take");
	outmessage.putField("Amount", new Integer(amount));
	port.sendMessage(outmessage);
	outmessage = new Message(inmessage);
	served = (served + 1) % fromComponents;
	content = content + amount;
    }

    public synchronized void Step(Port port, Message inmessage,
	    Message outmessage) {
	// Ticking downstream only when served is 0 keeps Step from running in the middle of a round.
	// The offer is content capped at capacity.
	if ((downComponent != null) && (served == 0)) {
	    outmessage.putField("Invoke", "Step");
	    downComponent.sendMessage(outmessage);
	    outmessage = new Message(inmessage);
	    outmessage.putField("Invoke", "Propose");
	    outmessage
		    .putField("Amount", new Integer(content < capacity ? content
			    : capacity));
	    downComponent.sendMessage(outmessage);
	    outmessage = new Message(inmessage);
	}
    }
}
