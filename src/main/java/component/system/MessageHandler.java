/*
 * Callback that processes one message arriving on a given port.
 */
package component.system;

public interface MessageHandler {
  public void handleMessage (Port p, Message m);
}
