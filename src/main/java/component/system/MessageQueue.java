package component.system;

import component.system.util.UtilLinkedList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The message queue in which all messages are kept until they
 * can be delivered.
 */
public class MessageQueue {

    /**
     * These counters are static, so they count across every queue.
     */
    private static final AtomicInteger messagesdelivered = new AtomicInteger();
    private static final AtomicInteger totalqueuedmessages = new AtomicInteger();

   /**
    * Checks whether a thread is waiting for this queue.
    */
    private boolean iswaiting = false;

    private UtilLinkedList ll;

    public boolean isWaiting () { return iswaiting; }

    public boolean isEmpty () { return ll.isEmpty (); }

    /**
     * Every queued message must have a non-null target, or the compareTo call fails.
     */
    public synchronized boolean containsMessageFor (PortAddress target) {
      int s = ll.size ();
      for (int i = 0; i < s; i++) {
         Message m = (Message) ll.get (i);
         PortAddress t = m.getTarget ();
         if (t.compareTo (target) == 0) return true;
      }
      return false;
   }
   /**
    * Creates a new MessageQueue and initialises it.
    */
   public MessageQueue () { ll = new UtilLinkedList (); }

   /**
    * Adds a message to the queue.
    */
    public synchronized void push (Message o) {
        // Prints progress each time the global count reaches a multiple of 1000.
        int total = totalqueuedmessages.incrementAndGet();
        if (total % 1000 == 0)
                System.out.println ("Total messages in queue = "+total);
        ll.addLast (o);
        // One push adds one message, so waking a single waiter is enough.
        notify ();
    }

   /**
    * Retrieves the first message which is in the
    * queue.
    */    
    public synchronized Message top () {
       try {
          while (ll.isEmpty ()) {
                iswaiting = true;
                wait ();
                iswaiting = false;
          }
          return (Message) ll.getFirst ();
       } catch (Exception e) { e.printStackTrace (); }
       return null; 
    }
   /**
    * Retrieves and removes the first message which is in the
    * queue.
    **/
    public synchronized Message pop () {
       try {
          while (ll.isEmpty ()) {
                iswaiting = true;
                wait ();
                iswaiting = false;
          }
          totalqueuedmessages.decrementAndGet();
          messagesdelivered.incrementAndGet();
          return (Message) ll.removeFirst ();
       } catch (Exception e) { e.printStackTrace (); }
       return null; 
    }
}
