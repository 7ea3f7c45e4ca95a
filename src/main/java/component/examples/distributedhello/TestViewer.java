/*
 * Declares four single ports and nothing else. Two of them, VideoStreamDecoderFactory and
 * Settings, share names with the camera component's ports.
 */
package component.examples.distributedhello;

import component.system.Component;
import component.system.Port;

public class TestViewer extends Component {
  public Port VideoStreamDecoderFactory;
  public Port InputStream;
  public Port Settings;
  public Port Controller;

  public TestViewer() {
    VideoStreamDecoderFactory = createPort("VideoStreamDecoderFactory");
    InputStream = createPort("InputStream");
    Settings = createPort("Settings");
    Controller = createPort("Controller");
  }
}
