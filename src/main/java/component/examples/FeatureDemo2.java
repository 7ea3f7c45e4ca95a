/*
 * Declares the same setup and images ports as the first demo, but hands each to a separate handler
 * object instead of defining handlers itself.
 */
package component.examples;

import component.system.Component;
import component.system.MultiPort;
import component.system.Port;

public class FeatureDemo2 extends Component{

    public FeatureDemo2(){
        setup = createPort("setup",new SetupInterface());
        images = createMultiPort("images", new ImageGenerationInterface(this));
    }

    public Port setup;
    public MultiPort images;
}
