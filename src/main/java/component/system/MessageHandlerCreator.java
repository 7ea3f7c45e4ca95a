/*
 * Supplies the message handler to use for a given name.
 */
package component.system;

public interface MessageHandlerCreator {

   public MessageHandler getMessageHandler (String name);

}
