/*
 * Returns replies along a request path: forwardMessage tags a copy with the sender's port address
 * as the hidden Requester, and handleMessage delivers to that port.
 */
package component.system;

class MessageDispatcher extends Global implements MessageHandler {
 
  public static void forwardMessage (Port p, Message m, Port to) {
    m = m.copy ();
    if (p != null)
      m.putHiddenField ("Requester", p.getId ());
    to.sendMessage (m);
  }
  
  public void handleMessage (Port P, Message M) {
    PortAddress requestCameFrom = (PortAddress) M.getHiddenField ("Requester");
    if (requestCameFrom != null) {
      Port Target = ComponentSystem.lookupDirectPort (requestCameFrom);
      Target.sendMessage (M);
    }
  }
}
