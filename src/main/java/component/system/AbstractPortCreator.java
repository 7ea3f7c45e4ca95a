/*
 * Makes ports; AbstractMultiPort calls it to build each sub-port.
 */
package component.system;

public abstract class AbstractPortCreator {
  public abstract AbstractPort createPort (String name, Component owner, MessageHandler mh);
}
