/*
 * Component whose Init resets inwait to null and whose Sync only raises a warning through Global.
 */
package component.glue;

import component.system.Component;
import component.system.Global;

public class Wait extends Component {
    private String inwait = null;

    public void Init(){
	inwait = null;
    }

    public void Sync() { Global.Warning("NYP"); }
}
