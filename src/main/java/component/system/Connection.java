/*
 * Holds one connection being set up: the two system-side component addresses and the payload are
 * fixed at construction, while both port addresses start null and are filled in as each component
 * answers; setup is complete once both are set.
 */
package component.system;

import java.io.Serializable;

/**
 * Connection : The container class for connection related data
 */

final class Connection implements Serializable
{
  /**
   * These are the system-side ports bound under each component's name, not ports of the components
   * themselves.
   */
  PortAddress componentA;
  PortAddress componentB;
  PortAddress portA;
  PortAddress portB;
  Object info;

  public Connection( PortAddress A, PortAddress B, Object I )
  {
    componentA=A;
    componentB=B;
    info=I;
    portA=null;
    portB=null;
  }

  public void setPortA( PortAddress a )
  {
    portA=a;
  }

  public void setPortB( PortAddress b )
  {
    portB=b;
  }

  public PortAddress getPortA()
  {
    return portA;
  }

  public PortAddress getPortB()
  {
    return portB;
  }

  public PortAddress getComponentA()
  {
    return componentA;
  }

  public PortAddress getComponentB()
  {
    return componentB;
  }

  public Object getInformation()
  {
    return info;
  }
}
