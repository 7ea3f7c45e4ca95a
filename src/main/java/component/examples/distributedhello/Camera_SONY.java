/*
 * Declares a camera's five ports, two of them multi-ports, and logs its creation. It has no
 * message handlers, so it only serves as an endpoint for connections.
 */
package component.examples.distributedhello;

import component.system.Component;
import component.system.MultiPort;
import component.system.Port;

public class Camera_SONY extends Component {
  public Port VideoStreamDecoderFactory;
  public MultiPort VideoStreamUpdate;
  public MultiPort Settings;
  public Port ZoomRequest;
  public Port UiRenderer;

  public Camera_SONY() {
    VideoStreamDecoderFactory = createPort("VideoStreamDecoderFactory");
    VideoStreamUpdate = createMultiPort("VideoStreamUpdate");
    Settings = createMultiPort("Settings");
    ZoomRequest = createPort("ZoomRequest");
    UiRenderer = createPort("UiRenderer");
    Info("Camera");
  }

  /**
   * Prints the text prefixed with three asterisks and the component's string form.
   */
  void Info( String info ) {
    System.out.println( "***" + this + ": " + info );
  }

}
