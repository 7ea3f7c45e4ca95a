/*
 * Each test starts the component system in a child JVM through SystemRun.system, waits until the
 * given texts show in its merged output, then checks that output and sometimes the exit code.
 * Arguments name components as "component:CLASS:NAME[:ARGUMENT]" and link ports as
 * "connect:NAME/PORT:NAME/PORT", optionally after a scheduler choice. Nested classes of Requesters
 * make requests of the system, while Driver sends a scripted message to a port. No state is
 * shared: every run is its own process.
 */
package component.system;

import static component.system.SystemRun.system;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The system's services, requested by the components of Requesters. */
public class SystemRequestsTest {

  private static final String PRINTER = "component:component.examples.distributedhello.Printer:p";
  private static final String REQUESTERS = Requesters.class.getName();

  @Test
  public void componentGetsItsInitWithTheArgument() throws Exception {
    // The wait text stops before the argument, so the assertion below also checks that "some
    // words" follows it on the same line.
    SystemRun run = system(new String[] {"component:" + REQUESTERS + "$Echo:e:some words"}, "e got Init");
    assertTrue(run.output, run.output.contains("e got Init some words\n"));
  }

  @Test
  public void frozenComponentIsRebound() throws Exception {
    SystemRun run = system(new String[] {PRINTER, "component:" + REQUESTERS + "$Rebinder:r",
        "connect:r/out:p/printer", "component:Driver:d:Print,Text=later", "connect:d/out:p/printer"},
        "d received Ok");
    // the Print that waited while p was frozen is answered by the new instance
    assertTrue(run.output, run.output.contains("p frozen\nanswered: LOUD sent while frozen\n"));
    // The leading newline matches only a line that starts with "sent while frozen", so the new
    // instance's "answered: LOUD sent while frozen" line does not count.
    assertFalse("the old printer printed it", run.output.contains("\nsent while frozen"));
    // and the new instance answers the system: a later connection to it is made
    assertTrue(run.output, run.output.contains("<Text : LOUD later>"));
  }

  @Test
  public void proxySeesCreationGoThrough() throws Exception {
    SystemRun run = system(new String[] {"component:" + REQUESTERS + "$Proxy:proxy",
        "component:" + REQUESTERS + "$Echo:e:hi"}, "e got Init hi");
    assertTrue(run.output, run.output.contains(
        "proxy passes on CreateComponent e\nproxy passes back ComponentCreated e\ne got Init hi\n"));
  }

  @Test
  public void setupPortCreatesItsComponentOnceOnly() throws Exception {
    // Waiting only for "Fatal" lets the run end on its own, so the exit code below is the child's
    // own.
    SystemRun run = system(new String[] {"component:" + REQUESTERS + "$Setup:s"}, "Fatal");
    assertTrue(run.output, run.output.contains("made by the setup port\n"));
    assertTrue(run.output, run.output.contains("Fatal: sending 2 messages to a setup-port is not allowed."));
    assertFalse(run.output, run.output.contains("second"));
    assertEquals(56, run.exit);
  }

  @Test
  public void disconnectedPortKeepsWhatIsSentUntilConnectedAgain() throws Exception {
    SystemRun run = system(new String[] {PRINTER, "component:" + REQUESTERS + "$Disconnecter:d",
        "connect:d/out:p/printer"}, "after\n");
    assertTrue(run.output, run.output.contains("connected: false\n"));
    // (?s) lets . cross newlines, so "before" may sit anywhere earlier, but "connected again" and
    // "after" must be consecutive lines.
    assertTrue(run.output, run.output.matches("(?s).*before\n.*connected again\nafter\n.*"));
  }

  @Test
  public void messageToAnAddressNobodyHoldsIsUndeliverable() throws Exception {
    SystemRun run = system(new String[] {"component:" + REQUESTERS + "$Lost:l"}, "Message undeliverable");
    assertTrue(run.output, run.output.contains("Message undeliverable Print\n"));
    // Exit 0 requires the child to end on its own within the half second after the marker; a run
    // still alive is stopped and gives -1.
    assertEquals(0, run.exit);
  }

  @Test
  public void argumentsWaitUntilTheMessagesBeforeThemAreHandled() throws Exception {
    String flood = "component:" + REQUESTERS + "$Flood:";
    SystemRun run = system(new String[] {"scheduler:std:8", flood + "a", flood + "b", "connect:a/out:b/out",
        flood + "c", flood + "d", "connect:c/out:d/out", PRINTER, "component:Driver:x:Print,Text=last",
        "connect:x/out:p/printer"}, "last\n");
    // The {4} group requires four lines ending in "flooded" before the Driver's "last" is printed.
    assertTrue(run.output, run.output.matches("(?s)(.*\\w flooded\n){4}last\n.*"));
  }

  @Test
  public void schedulerIsChosenWithItsThreadCount() throws Exception {
    String[] ring = {"component:component.examples.distributedhello.Peer2PeerStarter:start",
        "component:component.examples.distributedhello.Peer2PeerHello:h1", "connect:start/outgoing_token:h1/incoming_token"};
    // The scheduler argument goes first, ahead of the ring's components.
    SystemRun std = system(concat("scheduler:std:3", ring), "Token:  (~) start\n");
    assertTrue(std.output, std.output.startsWith("Standard Scheduler [3] initialised\n"));
    SystemRun named = system(concat("scheduler:component.system.StandardScheduler:2", ring), "Token:  (~) start\n");
    assertTrue(named.output, named.output.startsWith("scheduler name = component.system.StandardScheduler\n"
        + "scheduler threads = 2\nStandard Scheduler [2] initialised\n"));
  }

  /**
   * Returns a new array one longer than rest, with first at index 0; a rest of 3 gives length 4.
   */
  private static String[] concat(String first, String[] rest) {
    String[] all = new String[rest.length + 1];
    all[0] = first;
    System.arraycopy(rest, 0, all, 1, rest.length);
    return all;
  }
}
