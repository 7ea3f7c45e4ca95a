package component.system;

/** Components of the tests: a user's components making the system's requests. */
public class Requesters {

  static Message message(String invoke, String field, Object value) {
    Message m = new Message();
    m.putField("Invoke", invoke);
    m.putField(field, value);
    return m;
  }

  /** prints the Argument of its Init */
  public static class Echo extends Component {
    public synchronized void Init(Port port, Message inmessage, Message outmessage) {
      System.out.println(name + " got Init " + inmessage.getField("Argument"));
    }
  }

  /** freezes p once out is connected to it, sends it a Print meanwhile, then rebinds p to a LoudPrinter */
  public static class Rebinder extends Component {
    public Port out = createPort("out");

    protected void connect(Port p) {
      // connect runs for each port; only out asks for the freeze. That way the Print sent after
      // FreezeOk goes to p.
      if (p == out) system.sendMessage(message("FreezeComponent", "Instance", "p"));
    }

    public synchronized void FreezeOk(Port port, Message inmessage, Message outmessage) {
      System.out.println("p frozen");
      // p is frozen, so this Print waits; the test expects the LoudPrinter bound next to answer
      // it.
      out.sendMessage(message("Print", "Text", "sent while frozen"));
      Message rebind = message("RebindComponent", "Instance", "p");
      rebind.putField("BluePrint", LoudPrinter.class.getName());
      system.sendMessage(rebind);
    }

    public synchronized void Ok(Port port, Message inmessage, Message outmessage) {
      System.out.println("answered: " + inmessage.getField("Text"));
    }
  }

  public static class LoudPrinter extends Component {
    public Port printer = createPort("printer");

    public synchronized void Print(Port port, Message inmessage, Message outmessage) {
      outmessage.putField("Invoke", "Ok");
      outmessage.putField("Text", "LOUD " + inmessage.getField("Text"));
      port.sendMessage(outmessage);
    }
  }

  /** puts its ports real and hook between the system's creation port and its hook port */
  public static class Proxy extends Component {
    public Port real = createPort("real");
    public Port hook = createPort("hook");

    public synchronized void Init(Port port, Message inmessage, Message outmessage) {
      Message proxy = message("ProxyPort", "ToProxy", "ComponentSystem/creation");
      proxy.putField("ProxyWith", real.getId());
      proxy.putField("OtherEnd", hook.getId());
      system.sendMessage(proxy);
    }

    public synchronized void CreateComponent(Port port, Message inmessage, Message outmessage) {
      System.out.println("proxy passes on CreateComponent " + inmessage.getField("Instance"));
      // Sends a copy, not the received message itself.
      real.sendMessage(inmessage.copy());
    }

    public synchronized void ComponentCreated(Port port, Message inmessage, Message outmessage) {
      // Only ComponentCreated coming back through real is passed on to hook; any other is ignored.
      if (port != real) return;
      System.out.println("proxy passes back ComponentCreated " + inmessage.getField("Instance"));
      hook.sendMessage(inmessage.copy());
    }
  }

  /** its first Print creates the Printer p; the second one, once p is there, is refused */
  public static class Setup extends Component {
    /**
     * The first send creates p; a second send is fatal, which the test expects from
     * ComponentCreated below.
     */
    public SetupPort printer = new SetupPort(this, "component.examples.distributedhello.Printer", "p");

    public synchronized void Init(Port port, Message inmessage, Message outmessage) {
      printer.sendMessage(message("Print", "Text", "made by the setup port"));
    }

    public synchronized void ComponentCreated(Port port, Message inmessage, Message outmessage) {
      printer.sendMessage(message("Print", "Text", "second"));
    }
  }

  /** once out is connected: Print, disconnect, Print, and connect out to p/printer again */
  public static class Disconnecter extends Component {
    public Port out = createPort("out");
    private int connections = 0;

    protected void connect(Port p) {
      if (p != out) return;
      // The second connect comes from the SetupConnection sent below and only reports it.
      if (++connections > 1) {
        System.out.println("connected again");
        return;
      }
      out.sendMessage(message("Print", "Text", "before"));
      // After disconnect, "after" is held and printed only once out is connected again.
      out.disconnect();
      System.out.println("connected: " + out.connected());
      out.sendMessage(message("Print", "Text", "after"));
      Message again = message("SetupConnection", "ComponentA", "d/out");
      again.putField("ComponentB", "p/printer");
      system.sendMessage(again);
    }

    public synchronized void Ok(Port port, Message inmessage, Message outmessage) {
    }
  }

  /** once out is connected, keeps 16 Pings going to and fro on it until it has answered 200000 */
  public static class Flood extends Component {
    public Port out = createPort("out");
    private int left = 200000;

    protected void connect(Port p) {
      if (p != out) return;
      // 16 Pings are in flight at once. Each one handled sends one more until left runs out.
      for (int i = 0; i < 16; i++) out.sendMessage(message("Ping", "From", name));
    }

    public synchronized void Ping(Port port, Message inmessage, Message outmessage) {
      // Post-decrement: the 200000th Ping handled sets left to 0 and prints once. Later Pings are
      // dropped, so the in-flight ones die out.
      if (left-- <= 0) return;
      if (left == 0) System.out.println(name + " flooded");
      port.sendMessage(message("Ping", "From", name));
    }
  }

  /** sends on a port whose target address nothing holds */
  public static class Lost extends Component {
    public Port out = createPort("out");

    public synchronized void Init(Port port, Message inmessage, Message outmessage) {
      out.setTarget(new PortAddress(999999));
      out.sendMessage(message("Print", "Text", "nobody"));
    }
  }
}
