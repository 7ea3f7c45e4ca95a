/*
 * Creator returned by DirectPort.getCreator; it builds DirectPorts with the given type, owner and
 * handler.
 */
package component.system;

class DirectPortCreator extends AbstractPortCreator
{
  public DirectPortCreator()
  { 
  }
  public AbstractPort createPort
  (
    String type, 
    Component owner,
    MessageHandler mh
  )
  {
    return new DirectPort( type, owner, mh );
  }
}
