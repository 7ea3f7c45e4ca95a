/*
 * Runs each example with the arguments of its README line through SystemRun and checks its output.
 * The checks are the order of lines, how often a text appears, and that no Warning, Fatal or
 * Exception appears. Some runs first swap the scheduler in the arguments, and one gives its own
 * arguments so that a message has no handler.
 */
package component.system;

import static component.system.SystemRun.readme;
import static component.system.SystemRun.system;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;

/** Each example run as its README line starts it. */
public class ExampleRunsTest {

  /** how often text stands in output */
  private static int count(String output, String text) {
    // The limit -1 keeps trailing empty parts, so a match at the very end still counts: "ab" split
    // on "b" gives "a" and "", 2 parts, 1 match; Pattern.quote makes characters such as "." match
    // literally.
    return output.split(Pattern.quote(text), -1).length - 1;
  }

  /**
   * Any of the three words anywhere in the output fails the test, with the whole output as the
   * message.
   */
  private static void assertClean(SystemRun run) {
    for (String trouble : new String[] {"Warning", "Fatal", "Exception"}) {
      assertFalse(run.output, run.output.contains(trouble));
    }
  }

  @Test
  public void tokenRingPassesTheNames() throws Exception {
    // The token has to go round once from start and come back with h1 appended.
    SystemRun run = system(readme("Peer2PeerHello:h2"), "Token:  (~) start ~ h1\n");
    assertTrue(run.output, run.output.startsWith(
        "Standard Scheduler [1] initialised\nToken:  (~) start\nToken:  (~) start ~ h1\n"));
    // Per the assertion's message, -1 means the system had not ended by itself.
    assertEquals("the system runs on", -1, run.exit);
    assertClean(run);
  }

  @Test
  public void distributedHelloGreetsFivePrinters() throws Exception {
    String oks = "received ok from hello/printers\n".repeat(5);
    SystemRun run = system(readme("DistributedHello:hello"), oks);
    // The five greetings come in order, with the five Oks straight after them.
    assertTrue(run.output, run.output.contains(
        ".H.e.l.l.o. 1\n.H.e.l.l.o. 2\n.H.e.l.l.o. 3\n.H.e.l.l.o. 4\n.H.e.l.l.o. 5\n" + oks));
    assertClean(run);
  }

  @Test
  public void michielsUiBuildsTheChainAndTheTokenPassesIt() throws Exception {
    String[] args = readme("MichielsUi:ui");
    SystemRun run = system(args, "BLUPS at component ui\n");
    // (?s) lets .* span lines, so the three BLUPS lines need only come in this order, with
    // anything between them.
    assertTrue(run.output, run.output.matches(
        "(?s).*GO!\n.*BLUPS at component camera:Encoder\n.*BLUPS at component Decoder\n.*BLUPS at component ui\n.*"));
    // on one thread Start comes before the encoder is connected: the camera sends it to itself again
    args[0] = "scheduler:std:1";
    SystemRun oneThread = system(args, "BLUPS at component ui\n");
    assertTrue(oneThread.output, oneThread.output.matches("(?s).*no connection yet\\.\\.\\.\n.*BLUPS at component ui\n.*"));
  }

  @Test
  public void conduitMovesTheFluidThroughTheJoin() throws Exception {
    SystemRun run = system(readme("conduit.Pump:pump"), "fluid=[0 2 4 ]");
    // Drops every line that does not begin with fluid=, so the check below sees the fluid states
    // alone.
    String fluid = run.output.replaceAll("(?m)^(?!fluid=).*\n", "");
    assertTrue(fluid, fluid.endsWith("fluid=[0 3 3 3 ]\nfluid=[0 2 0 ]\nfluid=[0 3 3 3 ]\nfluid=[0 2 2 ]\nfluid=[0 3 3 3 ]\nfluid=[0 2 4 ]\n"));
    // The state 0 3 3 6 must never appear at any point of the run.
    assertFalse(run.output, run.output.contains("fluid=[0 3 3 6 ]"));
    assertTrue(run.output, run.output.contains("watch received InstallPipe\n<Invoke : InstallPipe>\n"));
    assertTrue(run.output, run.output.contains("<MaxContent : 10>"));
    assertTrue(run.output, run.output.contains("watch received Update"));
    assertClean(run);
  }

  @Test
  public void featureDemo1AnswersBothPorts() throws Exception {
    SystemRun run = system(readme("FeatureDemo1:demo"), "setup received Write", "images received Format");
    assertTrue(run.output, run.output.contains("setup received Write\n<Invoke : Write>\n<Text : Yeah>\n"));
    // Format must be answered exactly twice, not just at least once.
    assertEquals(run.output, 2, count(run.output, "images received Format"));
    assertClean(run);
  }

  @Test
  public void featureDemo2AnswersThroughItsHandlerObjects() throws Exception {
    SystemRun run = system(readme("FeatureDemo2:demo"), "images received Format");
    assertEquals(run.output, 2, count(run.output, "images received Format"));
    // No setup line at all: only the images port answers in this demo.
    assertFalse(run.output, run.output.contains("setup received"));
    assertClean(run);
  }

  @Test
  public void clockAndConduitViewAnswerGenerateHtml() throws Exception {
    SystemRun clock = system(readme("httpd.Clock:clock"), "browser received HtmlDone");
    // The Data must begin with two three-letter words and a space, so any run date passes.
    assertTrue(clock.output, clock.output.matches("(?s).*browser received Html\n<Invoke : Html>\n<Data : \\w{3} \\w{3} .*"));
    SystemRun view = system(readme("ConduitView:view"), "browser received HtmlDone");
    assertTrue(view.output, view.output.contains("<Data : <HTML><BODY>Cell A = <img src=\"/conduits/CellA.jpg\" nosave>"));
    assertClean(clock);
    assertClean(view);
  }

  @Test
  public void cameraAndViewerConnectWithTracing() throws Exception {
    SystemRun run = system(readme("Camera_SONY:camera"), "wait/system.Init -> ");
    assertTrue(run.output, run.output.contains("Instaling Tracing Message Handlers\n"));
    // \w+ takes the hash in the default class@hash form that the trace prints.
    assertTrue(run.output, run.output.matches("(?s).*\\*\\*\\*component.examples.distributedhello.Camera_SONY@\\w+: Camera\n.*"));
    // The viewer's ConnectPortWith must be traced exactly twice.
    assertEquals(run.output, 2, count(run.output, "ComponentSystem/viewer.ConnectPortWith -> "));
    assertClean(run);
  }

  @Test
  public void testImplWrapsSendsAndReceives() throws Exception {
    SystemRun run = system(readme("impl:component.system.ComponentTestImplFactory"), "Token:  (~) start\n");
    // The factory's wrapper prints these markers around receiving and sending.
    assertTrue(run.output, run.output.contains("Enter receiving Enter sending .\n.\n"));
  }

  @Test
  public void stupidSchedulerWithTwoThreads() throws Exception {
    SystemRun run = system(readme("scheduler:dumb:2"), "Token:  (~) start\n");
    // The dumb scheduler with 2 threads must announce itself as the first line.
    assertTrue(run.output, run.output.startsWith("Stupid Scheduler [2] initialised\n"));
    assertClean(run);
  }

  @Test
  public void messageWithoutHandlerIsWarnedAndTheSystemGoesOn() throws Exception {
    // The Driver sends Hello, which Printer has no handler for, and then Print.
    SystemRun run = system(new String[] {
        "component:component.examples.distributedhello.Printer:p",
        "component:Driver:d:Hello;Print,Text=still here", "connect:d/out:p/printer"}, "d received Ok");
    assertTrue(run.output, run.output.contains("PreWarning: p cannot handle message Hello\n"));
    // After the warning from NoSuchMessage the Print is still handled, so the system keeps going.
    assertTrue(run.output, run.output.contains("Warning: p has no handler for Hello on p/printer\nstill here\n"));
    assertEquals(-1, run.exit);
  }
}
