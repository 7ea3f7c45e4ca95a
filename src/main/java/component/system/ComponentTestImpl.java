/*
 * Surrounds the parent's send and receive filters with console markers, holding this object's lock
 * so markers from concurrent calls on one instance don't interleave.
 */
package component.system;

class ComponentTestImpl extends ComponentImpl
{
  public ComponentTestImpl(Component c)
  {
    super(c);
  }
  public void filterSendMessage (AbstractPort p, Message m) 
  { 
    synchronized(this)
    {
      System.out.print("Enter sending ");
      super.filterSendMessage(p,m); 
      System.out.println(".");
    }
  }
  public void filterReceiveMessage (AbstractPort p, Message m) 
  { 
    synchronized(this)
    {
      System.out.print("Enter receiving ");
      super.filterReceiveMessage(p,m);
      System.out.println(".");
    }
  }
}
