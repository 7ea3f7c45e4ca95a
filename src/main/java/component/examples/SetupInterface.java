/*
 * Handler object for the setup port of FeatureDemo2. Its WriteYeah and ReadWow handlers accept a
 * message and leave it unused.
 */
package component.examples;

import component.system.Message;
import component.system.Port;

class SetupInterface{
    public SetupInterface(){
    }

    //evenementafhandelaars:
    public synchronized void WriteYeah(Port port,Message inmessage, Message outmessage) {

    }

    public synchronized void ReadWow(Port port, Message inmessage, Message outmessage) {

    }
}
