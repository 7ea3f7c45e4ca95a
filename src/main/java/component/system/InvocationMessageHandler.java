/*
 * Delivers a message by reflectively calling, on a target object (the component itself unless
 * another object is given), the method named in the message's Invoke field. That method must take
 * (Port, Message, Message). The third argument is a new Message built from the incoming one, so it
 * shares the incoming message's hidden fields but none of its visible fields. If no such method
 * exists, a NoSuchMessage message carrying the original message and port is sent to the
 * component's system. Any other failure is reported through Fatal.
 */
package component.system;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class InvocationMessageHandler extends Global implements MessageHandler {

  protected Object         invokeonto;
  protected Component      component;
  
  public InvocationMessageHandler (Component c, Object o) { component = c;
                                                            invokeonto = o; }
  
  public InvocationMessageHandler (Component c) { component = c; invokeonto = c; }
  
  synchronized public void handleMessage (Port P, Message M) {

    String methodname = (String) M.getField("Invoke");
    try {
      Object[] args = new Object[3]; 
      args[0] = P; args[1] = M; args[2] = new Message (M);
      // The target method is looked up as (Port, Message, Message)
      Class[] pars = new Class[3];
      pars[0] = Port.class;
      // The parameter types come from the runtime class of M, so for a Message subclass the target
      // method must declare that exact subclass.
      pars[1] = M.getClass (); pars[2] = M.getClass ();
      Method m = invokeonto.getClass ().getMethod (methodname,pars);
      m.setAccessible (true); // a handler object's class need not be public
      m.invoke (invokeonto,args);
    } catch (NoSuchMethodException e) {
      Message m = new Message (); 
      m.putField("Message",M); m.putField("Port",P); m.putField("Invoke","NoSuchMessage");
      System.out.println ("PreWarning: "+component.name+" cannot handle message "+M+"\n"+e);
      component.system.receiveMessage (m);
    }
    catch  (InvocationTargetException e) { 
      Fatal ("While invoking "+this+"."+methodname+" an exception occured",e.getTargetException ()); 
    } catch (Exception e) { Fatal ("While handling "+this+"."+methodname+" an exception occured",e); }
  }
}
