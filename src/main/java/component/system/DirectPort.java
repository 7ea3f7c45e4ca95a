/*
 * A port that delivers by calling receiveMessage directly on a cached target port object, resolved
 * whenever its target address is set.
 */
package component.system;

/**
 * Instances of this class implement a *direct* port.
 */
public class DirectPort extends Port
{
  private AbstractPort targetport;

  public DirectPort( String type, Component owner )
  {
    super( type, owner );
  }

  public DirectPort( String type, Component owner, Component handler )
  {
    super( type, owner, new InvocationMessageHandler( handler ) );
  }

  public DirectPort( String type, Component owner, MessageHandler handler )
  {
    super( type, owner, handler );
  }

  public static AbstractPortCreator getCreator()
  {
    return new DirectPortCreator();
  }

  /**
   * The address must already be registered, since lookupDirectPort ends the process for an unknown
   * one.
   */
  public void setTarget( PortAddress t )
  {
    super.setTarget(t);
    setTargetPort(ComponentSystem.lookupDirectPort(t));
  }

  public void setTargetPort( AbstractPort end )
  {
    targetport = end;
  }

  public void doSendMessage( Message m )
  {
    if( targetport==null )
    {
      Global.Fatal( "directport: targetport==null" );
    }

    targetport.receiveMessage( m );
  }

  /**
   * True only when this port and its target port both have targets; the cached target is cast to
   * DirectPort.
   */
  public boolean connected()
  {
    return target != null && ((DirectPort)targetport).target != null;
  }
}
