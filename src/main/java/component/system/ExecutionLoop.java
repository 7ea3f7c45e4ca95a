/*
 * Worker thread, started by its own constructor, that forever takes the queue's top message,
 * delivers it, and pops it only afterwards.
 */
package component.system;

class ExecutionLoop extends Thread
{
  private MessageQueue mqueue;

  public ExecutionLoop( MessageQueue q )
  {
    mqueue=q;
    this.start();
  }

  public void run()
  {
    while( true )
    {
      Message m=mqueue.top();
      ComponentSystem.doReceiveMessage( m );
      mqueue.pop();
    }
  }
}
