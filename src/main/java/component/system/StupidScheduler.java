/*
 * Dispatches strictly round-robin over the shared output queues, ignoring targets, so messages for
 * one port may land on different workers.
 */
package component.system;

public class StupidScheduler extends StandardScheduler {
    
    public StupidScheduler (int tC) { super (tC); }

    public void run () {    
        Message m;
        int currentout = 0; 
        while (true) {
	    m = inQ.pop ();
            outQs[currentout++].push (m);
            currentout %= StandardScheduler.threadCount;
        }
    }
   public String toString () { return "Stupid Scheduler ["+threadCount+"]"; }
}
