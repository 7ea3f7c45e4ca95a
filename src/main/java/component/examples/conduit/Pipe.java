/*
 * Simulates a conduit as a row of cells holding fluid. Set sizes it. Upstream offers arrive
 * through Propose and are answered with Take. Step shifts fluid toward the far end, then ticks
 * downstream and offers the last cell's fluid, and downstream's Take drains that cell. Every cell
 * change is reported to the observers as an Update carrying a ConduitUpdateInfo.
 */
package component.examples.conduit;

import component.system.Component;
import component.system.Message;
import component.system.MultiPort;
import component.system.Port;

public class Pipe extends Component {

    private int length = 10;

    /**
     * Cell 0 receives from upstream and cell length-1 feeds downstream. The array is allocated
     * only by Set, so Take, Propose and Step need Set first.
     */
    private int cells[];

    private int capacity;

    private int maxContent;

    public Port up;

    public Port down;

    public MultiPort observers;

    public Pipe() {
	down = new Port("down", this);
	up = new Port("up", this);
	observers = new MultiPort("observers", this);
    }

    @Override
    protected void connect(Port port) {
	// A newly connected observer is told the length and maxContent. Before Set runs, these are the
	// default 10 and 0.
	if ((observers != null) && observers.contains(port)) {
	    Message inmessage = new Message();
	    Message outmessage = new Message(inmessage);
	    outmessage.putField("Invoke", "InstallPipe");
	    outmessage.putField("Length", new Integer(length));
	    outmessage.putField("MaxContent", new Integer(maxContent));
	    port.sendMessage(outmessage);
	    outmessage = new Message(inmessage);
	}
    }

    public synchronized void Set(Port port, Message inmessage,
	    Message outmessage) {
	capacity = ((Integer) inmessage.getField("Capacity")).intValue();
	maxContent = ((Integer) inmessage.getField("MaxContent")).intValue();
	length = ((Integer) inmessage.getField("Length")).intValue();
	cells = new int[length];
    }

    public synchronized void Take(Port port, Message inmessage,
	    Message outmessage) {
	int amount = ((Integer) inmessage.getField("Amount")).intValue();
	cells[length - 1] = cells[length - 1] - amount;
	outmessage.putField("Invoke", "Update");
	outmessage.putField("Value", new ConduitUpdateInfo(length - 1,
		cells[length - 1]));
	observers.sendMessage(outmessage);
	outmessage = new Message(inmessage);
    }

    public synchronized void Propose(Port port, Message inmessage,
	    Message outmessage) {
	int amount = ((Integer) inmessage.getField("Amount")).intValue();
	if (amount > capacity)
	    amount = capacity;
	// The offer is clipped by capacity and by the room left in cell 0. For example, capacity 4,
	// maxContent 10 and cells[0] 8 turn an offer of 5 into 2, which Take reports back to the
	// sender.
	if ((maxContent - cells[0]) < amount)
	    amount = maxContent - cells[0];
	outmessage.putField("Invoke", "Take");
	outmessage.putField("Amount", new Integer(amount));
	port.sendMessage(outmessage);
	outmessage = new Message(inmessage);
	cells[0] = cells[0] + amount;
	outmessage.putField("Invoke", "Update");
	outmessage.putField("Value", new ConduitUpdateInfo(0, cells[0]));
	observers.sendMessage(outmessage);
	outmessage = new Message(inmessage);
    }

    public synchronized void Step(Port port, Message inmessage,
	    Message outmessage) {
	// move fluid from each cell to the next, starting at the far end
	for (int i = length - 2; i >= 0; i--) {
	    int propose = cells[i];
	    if (propose > capacity) {
		propose = capacity;
	    }
	    // Each move is the cell's content capped at capacity, limited by the next cell's free
	    // room. For example, capacity 3, maxContent 5 and cells [4,0] become [1,3]. Going from the
	    // far end frees room downstream before upstream cells push.
	    int free = maxContent - cells[i + 1];
	    int take;
	    if (propose > free) {
		take = free;
	    } else {
		take = propose;
	    }
	    cells[i] -= take;
	    cells[i + 1] += take;
	    outmessage.putField("Invoke", "Update");
	    outmessage.putField("Value", new ConduitUpdateInfo(i, cells[i]));
	    observers.sendMessage(outmessage);
	    outmessage = new Message(inmessage);
	    outmessage.putField("Invoke", "Update");
	    outmessage.putField("Value", new ConduitUpdateInfo(i + 1,
		    cells[i + 1]));
	    observers.sendMessage(outmessage);
	    outmessage = new Message(inmessage);
	}
	StringBuffer result = new StringBuffer("[");
	for (int j = 0; j < cells.length; j++) {
	    result.append(cells[j]).append(" ");
	}
	result.append("]");
	System.out.println("fluid=" + result);
	// Downstream is ticked before it receives the offer. Its Take reply later drains the last cell
	// through Take.
	if (down.connected()) {
	    outmessage.putField("Invoke", "Step");
	    down.sendMessage(outmessage);
	    outmessage = new Message(inmessage);
	    outmessage.putField("Invoke", "Propose");
	    outmessage.putField("Amount", new Integer(
		    cells[length - 1] > capacity ? capacity : cells[length - 1]));
	    down.sendMessage(outmessage);
	    outmessage = new Message(inmessage);
	}

    }
}
