/*
 * Runs a message-passing component runtime: each port gets a numeric address in the ports table,
 * and each component is bound by name to a system-side port that targets the component's own
 * system port. doSendMessage resolves a sender's target, stamps From and To, counts the message
 * and hands it to the scheduler; executeReceivedMessage delivers it and uncounts it. Connections
 * take two rounds: SetupConnection asks both components for a port, PortId collects both answers
 * in a Connection and sends Connect to each side, and ConnectPortWith points a port at its peer.
 * main picks a scheduler, registers the system itself, then applies the other arguments in order.
 */
package component.system;

import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicInteger;

public class ComponentSystem extends Component
{
  /**
   * Maps each PortAddress handed out by announcePort to its Port; every lookup by address in this
   * class goes through it, including resolving targets for delivery.
   */
  private static SymbolTable ports      = new SymbolTable();
  /**
   * Maps a component name to the system-side Port made for it in doCreateComponent; that port's
   * target is the component's own system port, and rebinding replaces the entry.
   */
  private static SymbolTable components = new SymbolTable();

  /**
   * Set in main from the scheduler arguments before start; doSendMessage needs it non-null.
   */
  private static Scheduler scheduler     = null; 
  /**
   * Used by the static helpers as the lock and as owner and handler of the system-side ports; the
   * constructor overwrites it each time it runs.
   */
  private static ComponentSystem componentSystem  = null;
  /**
   * Number of messages handed to the scheduler and not yet delivered; main waits for it to read
   * zero before each component or connect argument.
   */
  private static final AtomicInteger messagesinqueue = new AtomicInteger();
  private static boolean tracemessages = false;

  /**
   * Builds the ComponentImpl for each new component; main installs the default before anything is
   * created, and an impl: argument replaces it for later creations only.
   */
  private static ComponentImplFactory componentImplFactory;

  /**
   * Each request port below is paired with a hooks port run by a MessageDispatcher; the create,
   * connect and undeliverable handlers forward requests that did not arrive on the matching
   * request port to its hooks port instead of executing them.
   */
  public static Port creation;
  public static Port creation_hooks;
  public static Port connecting;
  public static Port connecting_hooks;
  public static Port undeliverable;
  public static Port undeliverable_hooks;

  public static SymbolTable getRegisteredComponents()     { return components; }
  public static SymbolTable getRegisteredPorts()          { return ports; }

  /**
   * Resolves an address to its registered Port; an unknown address ends the process, so callers
   * never get null back.
   */
  public static Port lookupDirectPort( PortAddress name )
  {
    Port p = ports.lookup( name );
    if( p == null )
    {
      Global.Fatal( "componentsystem: lookupdirectport == null for name "+name,new Exception() );
    }
    return p;
  }

  /**
   * Walks two tables: the name gives the system-side port, that port's target gives the
   * component's system port, and that port's owner is the component. A null or unknown name ends
   * the process.
   */
  public static Component lookupDirectComponent( String name )
  {
    if( name == null )
    {
      Global.Fatal( "componentsystem: lookupDirectPort(null), what dou you expect ??" );
    }

    Port ss_port = components.lookup( name );
    if( ss_port == null )
    {
      Global.Fatal( "componentsystem: unknown component "+name );
    }
    Port cs_port = ports.lookup( ss_port.target );
    Component component = cs_port.owner;

    return component;
  }

  /**
   * Next address to hand out; it starts at 0 and only announcePort advances it, under the class
   * lock, so addresses are unique and sequential.
   */
  private static int portid=0;

  /**
   * Binding the port under its new address is what lets lookupDirectPort and message delivery find
   * it later.
   */
  public final static synchronized void announcePort( Port port )
  {
    PortAddress id = new PortAddress( portid++ );
    port.setId(id);
    ports.bind( id,port );
  }

  /**
   * First connection round. ComponentA and ComponentB have the form component/port, split at the
   * first slash: 'Server/out' gives component 'Server' and port name 'out'; a value without a
   * slash makes substring throw. A GetPort request goes to each component through its system-side
   * port, both carrying the same Connection and a Side tag, which PortId reads back.
   */
  public synchronized void SetupConnection( Port port, Message inmessage, Message outmessage )
  {
    // The request runs only if it arrived on connecting or carries a DontRegulate hidden field;
    // anything else, including the null-port call from connectComponents, is forwarded to
    // connecting_hooks.
    if
    (
      inmessage.getHiddenField( "DontRegulate" ) == null &&
      port != connecting
    )
    {
      MessageDispatcher.forwardMessage( port, inmessage, connecting_hooks );
      return;
    }

     
    String componentportA = (String)inmessage.getField( "ComponentA" );
    String componentportB = (String)inmessage.getField( "ComponentB" );

    int posA = componentportA.indexOf( "/" );
    int posB = componentportB.indexOf( "/" );

    String componentA = componentportA.substring( 0, posA );
    String componentB = componentportB.substring( 0, posB );
    String nameA      = componentportA.substring( posA+1 );
    String nameB      = componentportB.substring( posB+1 );
    Object information = inmessage.getField("Information");

    Port portA = components.lookup( componentA );
    Port portB = components.lookup( componentB );

    if( portA == null )
    {
      Global.Fatal( "Unable to find port to connect with "+componentA,new Exception() );
    }

    if( portB == null )
    {
      Global.Fatal( "Unable to find port to connect with "+componentB,new Exception() );
    }

    // Records the addresses of the two system-side ports, not yet the component ports; PortId
    // fills those in.
    Connection connection = new Connection
    (
      portA.getId(), 
      portB.getId(),
      information
    ); 
    
    outmessage.putField( "Invoke", "GetPort" );
    outmessage.putField( "Name", nameA );
    outmessage.putField( "Information", information );
    outmessage.putHiddenField( "Connection", connection );
    outmessage.putHiddenField( "Side", "a" );

    // The caller's outmessage carries side a; side b gets a new Message built from the request, so
    // the two GetPort messages don't share fields.
    portA.sendMessage( outmessage ); 
    
    outmessage = new Message( inmessage );

    outmessage.putField( "Invoke", "GetPort" );
    outmessage.putField( "Name", nameB );
    outmessage.putField( "Information", information );
    outmessage.putHiddenField( "Connection", connection );
    outmessage.putHiddenField( "Side", "b" );

    portB.sendMessage( outmessage ); 
   
    outmessage = new Message( inmessage );
  }

  /**
   * Second round, run once per component answer. Id is stored on the side named by the Side hidden
   * field, and anything but 'a' counts as b. The first answer only fills one half; the second
   * finds both set and sends Connect to each component with its own port and the peer's.
   * Completion needs both answers to carry the same Connection object.
   */
  public synchronized void PortId( Port port, Message inmessage, Message outmessage )
  {
    if
    (
      inmessage.getHiddenField( "DontRegulate" ) == null &&
      port != connecting
    )
    {
      MessageDispatcher.forwardMessage( port, inmessage, connecting_hooks );
      return;
    }

    PortAddress id = (PortAddress)inmessage.getField( "Id" );
    Connection connection = (Connection)inmessage.getHiddenField( "Connection" );

    if( 0 == "a".compareTo( (String)inmessage.getHiddenField( "Side" ) ) )
    {
      connection.setPortA( id );  
    }
    else
    { 
      connection.setPortB( id );  
    }

    PortAddress a = connection.getPortA();
    PortAddress b = connection.getPortB();

    if( a != null && b != null )
    {
      // The Connection's component addresses are system-side ports, so these lookups give the
      // ports that reach each component.
      Port componenta = ports.lookup( connection.getComponentA() );
      Port componentb = ports.lookup( connection.getComponentB() );

      outmessage.putField( "Invoke", "Connect" );
      outmessage.putField( "PortId", a );
      outmessage.putField( "With", b );
      outmessage.putField( "Information", connection.getInformation() );
      componenta.sendMessage( outmessage );
      
      outmessage = new Message( inmessage );

      outmessage.putField( "Invoke", "Connect" );
      outmessage.putField( "PortId", b );
      outmessage.putField( "With", a );
      outmessage.putField( "Information", connection.getInformation() );
      componentb.sendMessage( outmessage );

      outmessage = new Message( inmessage );
    }
  }

  /**
   * Points the port at address PortId to the port at address With; for a DirectPort this also
   * resolves and caches the peer. Either address missing ends the process.
   */
  public synchronized void ConnectPortWith( Port port, Message inmessage, Message outmessage )
  {
    if
    (
      inmessage.getHiddenField( "DontRegulate" ) == null &&
      port != connecting
    )
    {
      MessageDispatcher.forwardMessage( port, inmessage, connecting_hooks );
      return;
    }

    PortAddress localportid = (PortAddress)inmessage.getField( "PortId" );
    PortAddress remoteportid = (PortAddress)inmessage.getField( "With" );

    if( localportid  == null )
    {
      Global.Fatal( "componentsystem: localportid == null", new Exception() );
    }

    if( remoteportid == null )
    {
      Global.Fatal( "componentsystem: remoteportid == null", new Exception() );
    }

    Port localport  = ports.lookup( localportid );

    localport.setTarget( remoteportid );
  }

  /**
   * Builds three request and hooks DirectPort pairs that target each other. Both ports of a pair
   * exist before either setTarget, because DirectPort.setTarget resolves the address through
   * lookupDirectPort, which ends the process for an unbound address.
   */
  public ComponentSystem()
  {
    // Each run replaces the singleton and all six static ports, including when doCreateComponent
    // builds this class by reflection.
    componentSystem = this;

    // The request port is handled by this object through an InvocationMessageHandler, the hooks
    // port by a MessageDispatcher.
    connecting       = new DirectPort( "connecting",       this, this );
    connecting_hooks = new DirectPort( "connecting_hooks", this, new MessageDispatcher() );
    connecting.setTarget( connecting_hooks.getId() );
    connecting_hooks.setTarget( connecting.getId() );

    creation         = new DirectPort( "creation",         this, this );
    creation_hooks   = new DirectPort( "creation_hooks",   this, new MessageDispatcher() );
    creation.setTarget( creation_hooks.getId() );
    creation_hooks.setTarget( creation.getId() );

    undeliverable       = new DirectPort( "undeliverable",       this, this );
    undeliverable_hooks = new DirectPort( "undeliverable_hooks", this, new MessageDispatcher() );
    undeliverable.setTarget( undeliverable_hooks.getId() );
    undeliverable_hooks.setTarget( undeliverable.getId() );
  }

  public static ComponentSystem getInstance(){ return componentSystem; }

  /**
   * Wraps one of the system's own request ports, named by ToProxy, in proxies; any other name ends
   * the process. ProxyWith is the proxy for that port and OtherEnd the proxy for its current peer.
   * Unlike the other requests it is not gated on the arrival port.
   */
  public synchronized void ProxyPort( Port port, Message inmessage, Message outmessage )
  {
    PortAddress realA = null;
    String portRef = (String)inmessage.getField("ToProxy");
          if (0 == portRef.compareTo("ComponentSystem/creation")) realA = creation.getId();
    else  if (0 == portRef.compareTo("ComponentSystem/connecting")) realA = connecting.getId();
    else  if (0 == portRef.compareTo("ComponentSystem/undeliverable")) realA = undeliverable.getId();
    else  Global.Fatal("Wrong port name to proxy.. (NYI) "+portRef);
    PortAddress proxyA = (PortAddress) inmessage.getField("ProxyWith");
    PortAddress proxyB = (PortAddress) inmessage.getField("OtherEnd");

    doProxyPort(realA, proxyA, proxyB);
  }
  
  /**
   * Example: if creation (A) targets creation_hooks (B), afterwards A targets proxyA and B targets
   * proxyB, while proxyA points back to A and proxyB back to B. realB must be read before realA is
   * retargeted, or it would come back as proxyA.
   */
  protected void doProxyPort( PortAddress realA, PortAddress proxyA, PortAddress proxyB )
  {
    // insert the two proxy ports between the real port and its current peer
    Port portRealA = ports.lookup( realA );
    Port portProxyA = ports.lookup( proxyA );
    Port portProxyB = ports.lookup( proxyB );
    PortAddress realB = portRealA.getTarget();
    Port portRealB = ports.lookup( realB );

    portRealA.setTarget( proxyA );
    portProxyA.setTarget( realA  ); 
    portRealB.setTarget( proxyB );
    portProxyB.setTarget( realB ); 
  }

  /**
   * Creates component Instance from class BluePrint, passing the optional nested Message on, then
   * sends a ComponentCreated copy of the request back out of the port it came in on; for creation
   * that reaches creation_hooks.
   */
  public synchronized void CreateComponent( Port port, Message inmessage, Message outmessage )
  {
    // Requests not arriving on creation, such as the null-port call from loadComponent, are
    // forwarded to creation_hooks instead of executed.
    if( port != creation )
    {
      MessageDispatcher.forwardMessage( port, inmessage, creation_hooks );
      return;
    }

    doCreateComponent
    (
      (String)inmessage.getField( "BluePrint" ), 
      (String)inmessage.getField( "Instance" ),
      (Message)inmessage.getField( "Message" ) 
    );
    outmessage = inmessage.copy();
    outmessage.putField( "Invoke", "ComponentCreated" );
    port.sendMessage( outmessage );
    outmessage = new Message( inmessage );
  }

  /**
   * Asks the named component to freeze, putting the creation port's address in SendOkTo so the
   * acknowledgement can be routed back.
   */
  public synchronized void FreezeComponent( Port port, Message inmessage, Message outmessage )
  {
    if( port != creation )
    {
      MessageDispatcher.forwardMessage( port, inmessage, creation_hooks );
      return;
    }
    outmessage.putField("Invoke", "Freeze");
    outmessage.putHiddenField("SendOkTo", port.getId());
    Port p = components.lookup(inmessage.getField("Instance"));
    p.sendMessage(outmessage);
    outmessage = new Message( inmessage );
  }

  /**
   * Relays FreezeOk to the port named in SendOkTo; this needs the incoming message to still carry
   * that hidden field, and an unknown address ends the process.
   */
  public synchronized void FreezeOk( Port port, Message inmessage, Message outmessage )
  {
    outmessage.putField("Invoke", "FreezeOk");
    Port p = lookupDirectPort((PortAddress)inmessage.getHiddenField("SendOkTo"));
    p.sendMessage(outmessage);
    outmessage = new Message( inmessage );
  }

  /**
   * Same gate and reply as CreateComponent, but installs a new instance under a name that is
   * already bound.
   */
  public synchronized void RebindComponent( Port port, Message inmessage, Message outmessage )
  {
    if( port != creation )
    {
      MessageDispatcher.forwardMessage( port, inmessage, creation_hooks );
      return;
    }
    

    doRebindComponent
    (
      (String)inmessage.getField( "BluePrint" ), 
      (String)inmessage.getField( "Instance" )
    );
    outmessage = inmessage.copy();
    outmessage.putField( "Invoke", "ComponentCreated" );
    port.sendMessage( outmessage );
    outmessage = new Message( inmessage );
  }


 /**
  * Builds the request a CreateComponent message would carry; with an argument, the nested Init
  * holding it takes the place of the bare Init doCreateComponent would otherwise send.
  */
 private static void loadComponent(String classname, String componentname, String argument) 
 { 
    Message init = null;

    if (argument != null) 
    {
      init = new Message();
      init.putField("Invoke", "Init");
      init.putField("Argument", argument);
    }

    Message outmessage = new Message();
    outmessage.putField("Invoke", "CreateComponent");
    outmessage.putField("BluePrint", classname);
    outmessage.putField("Instance", componentname);
    outmessage.putField("Message", init);

    componentSystem.CreateComponent(null, outmessage, new Message(outmessage));
 }

 /**
  * Builds a SetupConnection request from two component/port strings, with no Information field
  * set.
  */
 private static void connectComponents(String componentA, String componentB)
 {
    Message outmessage = new Message();
    outmessage.putField("Invoke", "SetupConnection");
    outmessage.putField("ComponentA", componentA);
    outmessage.putField("ComponentB", componentB);

    componentSystem.SetupConnection(null, outmessage, new Message(outmessage));
 }


 /**
  * Reply to CreateComponent and RebindComponent; it only logs the blueprint when tracing is on.
  */
 public synchronized void ComponentCreated( Port port, Message inmessage, Message outmessage )
  {
    if( tracemessages )
    {
      System.out.println( "Loaded component "+inmessage.getField( "BluePrint" ) );
    }
  }

  /*
   * doCreateComponent
   */

  protected static void doCreateComponent( String blueprint, String name )
  {
    // With no extra message, the new component receives only the bare Init.
    synchronized(componentSystem)
    {
      doCreateComponent( blueprint, name, null );
    }
  }

  /**
   * Checks for a non-null, non-empty, unused name, calls the blueprint class's public no-argument
   * constructor by reflection and gives the instance an impl from the current factory; any failure
   * ends the process. The system-side port cp and the component's system port are then made to
   * target each other, and the name is bound to cp.
   */
  protected static void doCreateComponent( String blueprint, String name, Message m )
  {
    synchronized(componentSystem)
    {
      
      Component component = null;
        
      if( blueprint == null )
      {
        Global.Fatal( "Component Creation Exception: BluePrint is <null>", null );
      }
      if( name == null )
      {
        Global.Fatal( "Component Creation Exception: name is <null>", new Exception() );
      }

      if( name.compareTo("") == 0 )
      {
        Global.Fatal( "Component Creation Exception: name is empty"+name, new Exception() );
      }

      // Names are unique here; only rebinding can reuse one.
      if( components.exists( name ) )
      {
        Global.Fatal( "Component Creation Exception: name already in use "+name );
      }

      if( tracemessages )
      {
        System.out.print("*"+name+" " );
      }

      try
      {
        Object[] args=new Object[]{};
        Class[] pars=new Class[]{};
        Class cl = Class.forName( blueprint );
        Constructor con = cl.getConstructor(pars);
        component = (Component)con.newInstance(args);
        if( component == null )
        {
          Global.Fatal( "componentsystem: cannot create component "+blueprint, new Exception() );
        }

        component.setImpl( getComponentImpl(component) );
      }

      catch(Exception e) 
      { 
        Global.Fatal( "Component Creation Exception ", e );
      }

      component.name = name;

      Port cp = new Port( name, componentSystem );

      cp.setTarget( component.system.getId() );
      cp.handleBy( componentSystem );

      components.bind( name, cp );

      //connect component with component system
      component.system.setTarget( cp.getId() );

      // Every component gets one Init before anything else: if m is itself an Init it serves as
      // that, otherwise a bare Init goes first and m follows. Example: loadComponent with argument
      // 'x' passes an Init carrying Argument x, so no bare Init is sent.
      if (m == null || 0 != ((String) m.getField("Invoke")).compareTo("Init")) {
          Message initMsg = new Message();
          initMsg.putField("Invoke", "Init");

          cp.sendMessage(initMsg);
      }

      if (m != null) cp.sendMessage(m);
    }
  }

  /*
   * doRebindComponent
   */

  protected static void doRebindComponent( String blueprint, String name )
  {
    // Builds the new instance exactly as creation does but skips the duplicate check, since the
    // name must already be bound, and sends no Init; the new instance receives the old one through
    // acceptOldComponent instead.
    synchronized(componentSystem)
    {
      
      Component component = null;
        
      if( blueprint == null )
      {
        Global.Fatal( "Component Rebinding Exception: BluePrint is <null>", null );
      }
      if( name == null )
      {
        Global.Fatal( "Component Rebinding Exception: name is <null>", new Exception() );
      }

      if( name.compareTo("") == 0 )
      {
        Global.Fatal( "Component Rebinding Exception: name is empty"+name, new Exception() );
      }


      if( tracemessages )
      {
        System.out.print("*"+name+" " );
      }

      try
      {
        Object[] args=new Object[]{};
        Class[] pars=new Class[]{};
        Class cl = Class.forName( blueprint );
        Constructor con = cl.getConstructor(pars);
        component = (Component)con.newInstance(args);
        if( component == null )
        {
          Global.Fatal( "componentsystem: cannot create component "+blueprint, new Exception() );
        }

        component.setImpl( getComponentImpl(component) );
      }

      catch(Exception e) 
      { 
        Global.Fatal( "Component Rebinding Exception ", e );
      }

      component.name = name;

      Port cp = new Port( name, componentSystem );

      cp.setTarget( component.system.getId() );
      cp.handleBy( componentSystem );

      // Finds the current instance as lookupDirectComponent does, before the bind below replaces
      // the name's entry.
      Component oldcomponent = ports.lookup( components.lookup( name ).target ).owner;
      if(oldcomponent == null)
      {
        Global.Fatal("Component rebinding: Component didn't even exists");
      }
        
      components.bind( name, cp );
      component.system.setTarget( cp.getId() );
      component.acceptOldComponent(oldcomponent);
    }
  }

  /*
   * Component Implementation
   */

  protected static ComponentImpl getComponentImpl(Component c)
  {
    // Needs componentImplFactory to be set, which main does before anything is created.
    return componentImplFactory.createComponentImpl(c);
  }

  /**
   * Loads a factory class by name through its public no-argument constructor and makes it the
   * current factory; failures end the process.
   */
  protected static void acceptComponentImpl(String blueprint)
  {
    try
    {
      Object[] args=new Object[]{};
      Class[] pars=new Class[]{};
      Class cl = Class.forName( blueprint );
      Constructor con = cl.getConstructor(pars);
      componentImplFactory = (ComponentImplFactory)con.newInstance(args);
      if(componentImplFactory == null)
      {
        Global.Fatal( "componentsystem: cannot create componentImplFactory "+blueprint, new Exception() );
      }
    }

    catch(Exception e) 
    {
      Global.Fatal("unable to accept component implemenation factory", e);
    }

  }

  /**
   * doSendMessage calls this with a null port, so that call is forwarded to undeliverable_hooks;
   * only a message arriving on undeliverable itself prints the lost message and ends the process
   * with status 0.
   */
  public synchronized void Undeliverable( Port port, Message inmessage, Message outmessage )
  {
    Message m  = (Message)inmessage.getField( "Message" );

    if( port != undeliverable )
    {
      MessageDispatcher.forwardMessage( port, inmessage, undeliverable_hooks );
      return;
    }

    System.out.println( "Message undeliverable "+m );
    System.exit(0);

  }

  /* 
   * Doers
   */

  public final static void doSendMessage( Port sender, Message m )
  {
    // The sender's target is read at call time, so retargeting a port affects only later sends.
    PortAddress targetid = sender.getTarget();

    // From and To are stamped before the target check, so an undeliverable message still names its
    // sender.
    m.putHiddenField( "From", sender.toString() );

    Port target = ports.lookup( targetid );
    if( target != null )
    {
      m.putHiddenField( "To", target.toString() );
    }

    // The Undeliverable wrapper is built every time but used only when the target address is
    // unbound.
    Message inmessage = new Message();
    inmessage.putField( "Message",m );
    inmessage.putField( "Invoke","Undeliverable" );

    if( tracemessages )
    {
      System.out.println( sender+".."+m.getField( "Invoke" )+" " );
    }

    if( target == null )
    {
      componentSystem.Undeliverable( null, inmessage, null );
    }
    else
    {
      // The counter rises before scheduling, so it cannot read zero while this message is pending.
      m.setTarget( target.getId() );
      messagesinqueue.incrementAndGet();
      scheduler.scheduleForExecution( m );
    }
  }


  /**
   * Delivers a scheduled message to the port its target address names. The counter drops only
   * after receiveMessage returns, so messages sent while handling it are counted first and a chain
   * of messages keeps the count above zero until it ends. An unbound address only prints a
   * warning.
   */
  public final static void executeReceivedMessage( Message m )
  {
    if( tracemessages )
    {
      System.out.println( ports.lookup(m.getTarget())+"."+m.getField( "Invoke" )+" -> " );
    }

    Port receiver  = ports.lookup( m.getTarget() );

    if( receiver == null )
    {
      Global.Warning( "Cannot receive message "+m );
    }
    else
    {
      receiver.receiveMessage( m );
      messagesinqueue.decrementAndGet();
    }
  }

  /**
   * Entry point the execution loop calls for each message it takes off its queue.
   */
  public final static void doReceiveMessage( Message m )
  {
    executeReceivedMessage(m);
  }

  /**
   * Reads the arguments in two passes: the first only picks the scheduler, so its position on the
   * command line doesn't matter; the second handles the rest in order once the system component
   * exists and the scheduler runs.
   */
  public final static void main( String[] args )
  {
    // Installed before any component exists, since doCreateComponent asks the factory for every
    // impl, the system's own included.
    componentImplFactory = new ComponentImplFactory();
    
    for(int i = 0; i < args.length; i++)
    {
      // 'scheduler:dumb:4' starts a StupidScheduler with 4 threads; the prefix is 15 characters,
      // hence substring(15). These exact prefixes are tested before the generic scheduler: form,
      // which they also match.
      if(args[i].indexOf("scheduler:dumb:") == 0)
      {
        String number = args[i].substring(15);
        int threadCount = new Integer(number).intValue();
        scheduler = new StupidScheduler(threadCount);
      }
      else if(args[i].indexOf("scheduler:std:") == 0)
      {
        // The prefix 'scheduler:std:' is 14 characters.
        String number = args[i].substring(14);
        int threadCount = new Integer(number).intValue();
        scheduler = new StandardScheduler(threadCount);
      }
         
      else if(args[i].indexOf("scheduler:") == 0)
      {
        // Generic form scheduler:CLASS:THREADS, e.g. 'scheduler:my.Sched:3' gives class my.Sched
        // and 3 threads; the class is built with its no-argument constructor and then given
        // initialise(3). Load failures exit with status 2; a non-numeric count or a class that is
        // not a Scheduler throws past these catches.
        int firstpos = args[i].indexOf(':', 0);
        int lastpos = args[i].indexOf(':', firstpos + 1);

        int threadCount = Integer.valueOf(args[i].substring(lastpos + 1)).intValue();
        String className = args[i].substring(firstpos + 1, lastpos);
        System.out.println("scheduler name = " + className);
        System.out.println("scheduler threads = " + threadCount);
        
        try
        {
          Class schedulerClass = Class.forName(className);
          scheduler = (Scheduler) schedulerClass.newInstance();
          scheduler.initialise(threadCount);
        }
        catch(ClassNotFoundException e)
        {
          e.printStackTrace();
          System.exit(2);
        }
        catch(InstantiationException e)
        {
          e.printStackTrace();
          System.exit(2);
        }
        catch(IllegalAccessException e)
        {
          e.printStackTrace();
          System.exit(2);
        }
      }
    }
    
    
    // With no scheduler argument, a standard scheduler with one thread is used.
    if(scheduler == null)
    {
      scheduler = new StandardScheduler(1);
    }

    // An instance must exist first, because doCreateComponent synchronizes on componentSystem.
    componentSystem = new ComponentSystem();
    // Registers the system as component ComponentSystem, which builds a second instance by
    // reflection; its constructor makes that instance the singleton and owner of the six static
    // ports.
    doCreateComponent( "component.system.ComponentSystem", "ComponentSystem" );


    scheduler.start();

    for( int i=0;i<args.length;i++ )
    {
      String arg = args[i];
      // Tracing starts in the second pass, so the system's own creation is not traced.
      if(arg.indexOf( "messages:trace" ) == 0 )
      {
        System.out.println( "Instaling Tracing Message Handlers" );
        tracemessages=true;
      }
      else if( arg.indexOf( "impl:" ) == 0 )
      {
        // impl:CLASS swaps the factory; only components created by later arguments use it.
        String stripped=arg.substring(5);
        acceptComponentImpl(stripped);
      }
      else if( arg.indexOf( "component:" ) == 0 )
      {
        // Form component:CLASS:NAME or component:CLASS:NAME:ARGUMENT, e.g.
        // 'component:app.Echo:echo1:hi' gives class app.Echo, name echo1 and argument 'hi';
        // everything after the second colon is the argument. A missing colon after the class makes
        // substring throw.
        String stripped=arg.substring(10);

        String classname = stripped.substring(0,stripped.indexOf(":"));
        stripped = stripped.substring(stripped.indexOf(":")+1);
        String componentname; 
        String argument = null; 


        if(stripped.indexOf(":") >= 0)
        {
          componentname = stripped.substring(0,stripped.indexOf(":"));
          argument = stripped.substring(stripped.indexOf(":")+1);
        } 
        else 
        {
          componentname = stripped;
        }

        // wait until all queued messages have been handled
        while(messagesinqueue.get() > 0) { }
        loadComponent(classname, componentname, argument);
        
      }
      else if( arg.indexOf( "connect:" ) == 0 )
      {
        // connect:COMPONENT/PORT:COMPONENT/PORT (a component name may hold a ':')
        String stripped=arg.substring(8);
        // The split is at the first colon after the first slash: 'A/out:B/in' gives 'A/out' and
        // 'B/in'.
        int colon = stripped.indexOf(":", stripped.indexOf("/"));

        // Same wait as for components, so messages still pending, such as the named components'
        // Init, are handled before the connection request.
        while(messagesinqueue.get() > 0) { }
        connectComponents(stripped.substring(0, colon), stripped.substring(colon+1));
      }
    }
  }
}
