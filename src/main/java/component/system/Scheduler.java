/*
 * Worker-thread dispatcher: sized with initialise, started with start, then given messages to run.
 */
package component.system;

public interface Scheduler {

   public void initialise (int threadCount);
   public void start  ();
   public void scheduleForExecution (Message m);
   
}
