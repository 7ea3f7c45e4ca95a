/*
 * Checks the Transformer, which turns component-language source into Java, in three ways. It runs
 * the Transformer's main through SystemRun and compiles what it writes. It loads the compiled
 * classes and calls a generated handler directly. It prints the Java or the productions made for
 * source held in a string. The assertions read each run's output and exit code, and a compiled
 * folder goes ahead of CLASSPATH so its classes come before those of the same name.
 */
package component.parser;

import static component.system.SystemRun.CLASSPATH;
import static component.system.SystemRun.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import component.system.Component;
import component.system.Message;
import component.system.MultiPort;
import component.system.Port;
import component.system.SystemRun;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.tools.ToolProvider;

import org.junit.Test;

public class TransformerTest {

  /**
   * <String|Text> reads the visible field Text as a String, and port..Ok(<Text : "done">) sends Ok
   * on the port the message came in on, with Text set; the same source is both run and reduced to
   * productions below.
   */
  private static final String PRINTER = String.join("\n",
      "package component.examples.distributedhello;",
      "componentclass Printer {",
      "  port printer;",
      "  public Printer() {",
      "    printer = createPort(\"printer\");",
      "  }",
      "  message Print() {",
      "    System.out.println(<String|Text>);",
      "    port..Ok(<Text : \"done\">);",
      "  }",
      "}");

  /** transforms source, saved as NAME.component in a new folder, with Transformer's main; compiles the result there */
  private static Path transform(String name, String source) throws Exception {
    // Each call gets its own folder, so the .component file, the generated NAME.java and its class
    // files never clash between tests.
    Path folder = Files.createTempDirectory("transformer");
    Path file = folder.resolve(name + ".component");
    Files.writeString(file, source);
    SystemRun run = run(CLASSPATH, Transformer.class.getName(), new String[] {file.toString()});
    // The Transformer's whole output is the assertion message, so a failed transform shows why; it
    // must exit with 0.
    assertEquals(run.output, 0, run.exit);
    Path java = folder.resolve(name + ".java");
    // The generated code builds on the component system's classes, hence CLASSPATH; a nonzero
    // result fails with the generated Java as the message.
    int compiled = ToolProvider.getSystemJavaCompiler().run(null, null, null,
        "-cp", CLASSPATH, "-d", folder.toString(), java.toString());
    assertEquals(Files.readString(java), 0, compiled);
    return folder;
  }

  @Test
  public void transformedPrinterRunsAsAComponent() throws Exception {
    Path folder = transform("Printer", PRINTER);
    // The folder comes first on the classpath; the Driver argument asks for Print with
    // Text=printed on d/out, which the connect argument links to p/printer.
    SystemRun run = run(folder + File.pathSeparator + CLASSPATH, "component.system.ComponentSystem", new String[] {
        "component:component.examples.distributedhello.Printer:p", "component:Driver:d:Print,Text=printed",
        "connect:d/out:p/printer"}, "d received Ok");
    // The Printer prints the Text, and the driver's report of the Ok must be the very next line.
    assertTrue(run.output, run.output.contains("printed\nd received Ok\n"));
    // the original Printer, behind it on the classpath, answers without Text
    assertTrue(run.output, run.output.contains("<Text : done>"));
  }

  @Test
  public void everyExtensionBecomesComponentCode() throws Exception {
    // Relay uses the extensions together: port and multiport declarations, a typed and an untyped
    // field read, a send with no fields, and a send that sets visible fields and hidden ones, one
    // filled from a typed hidden read.
    Path folder = transform("Relay", String.join("\n",
        "package relay;",
        "import component.system.*;",
        "componentclass Relay {",
        "  port in;",
        "  multiport out;",
        "  public Relay() {",
        "    in = createPort(\"in\");",
        "    out = createMultiPort(\"out\");",
        "  }",
        "  message Pass() {",
        "    String text = <String|Text>;",
        "    Object count = <Count>;",
        "    if (text == null) port..Missing();",
        "    else port..Passed(<Text : text + \"!\">, <Count : count>, >Sender : >java.lang.String|Sender< <, >Kept : >Kept< <);",
        "  }",
        "}"));
    // The loader's parent is the test's own, so the generated class and the test share Component,
    // Port and Message, and the casts and getMethod lookups below match.
    Class<?> relay = new URLClassLoader(new URL[] {folder.toUri().toURL()}, getClass().getClassLoader())
        .loadClass("relay.Relay");
    assertEquals(Component.class, relay.getSuperclass());
    assertEquals(Port.class, relay.getField("in").getType());
    assertEquals(MultiPort.class, relay.getField("out").getType());
    // A message becomes a public handler taking (Port, Message, Message), synchronized like the
    // handlers Component declares.
    Method pass = relay.getMethod("Pass", Port.class, Message.class, Message.class);
    assertTrue(Modifier.isSynchronized(pass.getModifiers()));

    Component component = (Component) relay.getConstructor().newInstance();
    List<Message> sent = new ArrayList<>();
    // This Port keeps what Pass sends instead of passing it on, so the test needs no running
    // system.
    Port port = new Port("test", component) {
      public void sendMessage(Message m) { sent.add(m); }
    };
    // Text is set, so text == null is false and Missing is never sent; the hidden fields are set
    // and later read with the hidden-field calls.
    Message in = new Message();
    in.putField("Text", "hi");
    in.putField("Count", 3);
    in.putHiddenField("Sender", "s");
    in.putHiddenField("Kept", "k");
    pass.invoke(component, port, in, new Message(in));

    // Exactly one send: Passed, with Text "hi" plus "!", Count passed on unchanged as 3, and both
    // hidden fields carried over.
    assertEquals(1, sent.size());
    Message m = sent.get(0);
    assertEquals("Passed", m.getField("Invoke"));
    assertEquals("hi!", m.getField("Text"));
    assertEquals(3, m.getField("Count"));
    assertEquals("s", m.getHiddenField("Sender"));
    assertEquals("k", m.getHiddenField("Kept"));
  }

  @Test
  public void abstractMessagesAndJumpLabelsBecomeJava() throws Exception {
    // An abstract componentclass with an abstract message must compile, and Handle must become an
    // abstract method with the handler parameters.
    Path folder = transform("Base", "package base; abstract componentclass Base { abstract message Handle(); }");
    Class<?> base = new URLClassLoader(new URL[] {folder.toUri().toURL()}, getClass().getClassLoader())
        .loadClass("base.Base");
    assertTrue(Modifier.isAbstract(base.getMethod("Handle", Port.class, Message.class, Message.class).getModifiers()));
    // a labelled statement itself stops the Transformer, but break and continue keep their label
    String jumps = source("componentclass Jumps { void jump() { while (true) { if (true) break outer; continue outer; } } }");
    assertTrue(jumps, jumps.contains("break outer;") && jumps.contains("continue outer;"));
  }

  @Test
  public void syntaxErrorPrintsTheParserMessage() throws Exception {
    File file = File.createTempFile("Broken", ".component");
    // The ; after port.. is character 45 of the one-line source: componentclass takes 1 to 14, and
    // so on until port.. ends at 44.
    Files.writeString(file.toPath(), "componentclass Broken { message M() { port..; } }");
    SystemRun run = run(CLASSPATH, Transformer.class.getName(), new String[] {file.toString()});
    // The parser's own message is printed first, and the Transformer exits with 1.
    assertTrue(run.output, run.output.startsWith("Encountered \";\" at line 1, column 45."));
    assertEquals(1, run.exit);
  }

  /** the Java that Transformer writes for source */
  private static String source(String source) throws Exception {
    ByteArrayOutputStream java = new ByteArrayOutputStream();
    // The stream is set on SimpleNode as a class, not on the parsed tree, so it must be set before
    // generateSource and stays set for later calls in the same JVM.
    SimpleNode.setOutputStream(java);
    new Transformer(new StringReader(source)).CompilationUnit().generateSource();
    return java.toString();
  }

  private static String productions(String source) throws Exception {
    // Parses source and prints the productions its messages reduce to, one rule a line in source
    // order.
    return new Transformer(new StringReader(source)).CompilationUnit().generateProductions().toString();
  }

  @Test
  public void printerProductions() throws Exception {
    // Only the Text read and the Ok send remain; the println and the field set inside the send
    // leave no trace.
    assertEquals("Printer.Print[Return=*] -> <String|Text> *.Ok", productions(PRINTER));
  }

  @Test
  public void productionsFollowTheStatements() throws Exception {
    // A block becomes a sequence; if becomes its condition's read and a choice; while becomes the
    // read and a braced loop that reads again; try becomes a try( ) body, then a choice of nothing
    // or the catch, then the finally; && and || become choices over how far evaluation got; a
    // hidden read >A< prints as >P.A< with the class name; a missing branch prints as an empty
    // side, as in ( | *.D ).
    assertEquals(String.join("\n",
        "P.Seq[Return=*] -> *.A <Text=*> *.B",
        "P.If[Return=*] -> <Flag> ( *.A | *.B )",
        "P.While[Return=*] -> <More> { *.A <More> }",
        "P.Try[Return=*] -> try( *.A *.B ) ( | *.C ) *.D",
        "P.And[Return=*] -> ( <A> <B> | <A> ) ( *.C | )",
        "P.Or[Return=*] -> ( >P.A< >String|P.B< | >P.A< ) ( | *.D )"),
        productions(String.join("\n",
            "componentclass P {",
            "  message Seq() { port..A(); <Text : 1>; port..B(); }",
            "  message If() { if (<Flag> != null) port..A(); else port..B(); }",
            "  message While() { while (<More> != null) port..A(); }",
            "  message Try() { try { port..A(); port..B(); } catch (Exception e) { port..C(); } finally { port..D(); } }",
            "  message And() { if (<A> != null && <B> != null) port..C(); }",
            "  message Or() { if (>A< == null || >String|B< == null) ; else port..D(); }",
            "}")));
  }
}
