package component.system;

/** How a component sends and receives; ComponentImplFactory makes one per component. */
public class ComponentImpl {
  public ComponentImpl(Component c)
  {
  }
  public void filterSendMessage (AbstractPort p, Message m) { p.doSendMessage (m); }
  public void filterReceiveMessage (AbstractPort p, Message m) { p.doReceiveMessage (m); }
}
