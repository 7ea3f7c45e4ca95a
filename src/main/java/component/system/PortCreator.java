/*
 * Factory that makes plain Port instances from a name, owner and handler.
 */
package component.system;

class PortCreator extends AbstractPortCreator {
  public AbstractPort createPort (String name, Component owner, MessageHandler mh) {
    return new Port (name, owner, mh);
  }
}
