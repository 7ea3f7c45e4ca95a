/*
 * Runs as a dispatcher thread that takes messages from one input queue and spreads them over
 * per-worker output queues, each drained by an ExecutionLoop created in initialise. The queues and
 * the thread count are static, so every instance shares them.
 */
package component.system;

public class StandardScheduler extends Thread implements Scheduler {

  protected static MessageQueue inQ = new MessageQueue ();
  protected static MessageQueue[] outQs = null; 
  protected static int threadCount = 0;

    public StandardScheduler () {}

    public StandardScheduler (int tC)  { initialise (tC); }

    public void initialise (int tC) {
      threadCount = tC;
      outQs  = new MessageQueue [threadCount];
      for (int i = 0; i < threadCount; i++) {
           outQs[i] = new MessageQueue ();
           new ExecutionLoop (outQs[i]);
      }
      System.out.println (this+" initialised");
    }

    public void scheduleForExecution (Message m) {
        inQ.push (m); 
    }
    
    public void run () {    
        Message m;
        int currentout = 0; 
        while (true) {
	    m = inQ.pop ();
            PortAddress target = m.getTarget ();
            int i;
            int emptyQnr = -1; 
            // A message joins the queue already holding one for the same target. Failing that, it
            // goes to the highest-numbered empty queue, else round-robin. For example, with three
            // queues, no match and only queue 1 empty, it goes to queue 1.
            for (i = 0; i < threadCount; i++) {
                synchronized (outQs[i]) {
		  if (!outQs[i].containsMessageFor (target)) {
		    if (outQs[i].isEmpty ()) emptyQnr = i;
		  } else {
		    outQs[i].push (m); break;
		  }
                }
            }
            if (i >= threadCount) {
                if (emptyQnr >=0) {
                    outQs[emptyQnr].push (m); 
                } else {
                    outQs[currentout++].push (m);
                    if (currentout == threadCount) currentout = 0; 
            }
            }
        }
    }
   public String toString () { return "Standard Scheduler ["+threadCount+"]"; }
}
