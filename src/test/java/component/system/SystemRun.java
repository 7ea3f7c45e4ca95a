package component.system;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A program run in a child JVM on the test classpath, as its README line or a test starts it. */
public class SystemRun {
  public final String output;
  /** the exit code, or -1 where the run was stopped (the system runs until stopped) */
  public final int exit;

  private SystemRun(String output, int exit) {
    this.output = output;
    this.exit = exit;
  }

  /** the ComponentSystem arguments of the README line holding marker */
  public static String[] readme(String marker) throws IOException {
    for (String line : Files.readAllLines(Paths.get("README.md"))) {
      // Only lines starting with "timeout" count, and the first one holding marker wins.
      if (!line.trim().startsWith("timeout") || !line.contains(marker)) continue;
      List<String> words = new ArrayList<>();
      // A quoted part is one word without its quotes: "\"a b\" c" gives [a b, c].
      Matcher word = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line);
      while (word.find()) words.add(word.group(1) != null ? word.group(1) : word.group(2));
      // If the class name is absent, indexOf gives -1, so every word of the line is returned.
      return words.subList(words.indexOf(ComponentSystem.class.getName()) + 1, words.size()).toArray(new String[0]);
    }
    throw new AssertionError("no README run line with " + marker);
  }

  /** runs the component system until every expected text is printed (or 40 s pass), and half a second more */
  public static SystemRun system(String[] args, String... expected) throws Exception {
    return run(CLASSPATH, ComponentSystem.class.getName(), args, expected);
  }

  public static final String CLASSPATH = System.getProperty("java.class.path");

  public static SystemRun run(String classpath, String main, String[] args, String... expected) throws Exception {
    List<String> command = new ArrayList<>(Arrays.asList(
        Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", classpath, main));
    command.addAll(Arrays.asList(args));
    // stderr is merged in, so warnings and stack traces show up in output.
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    // StringBuffer is used because the reader thread appends while this thread searches it.
    StringBuffer output = new StringBuffer();
    Thread reader = new Thread(() -> {
      try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
        for (String line; (line = in.readLine()) != null; ) output.append(line).append('\n');
      } catch (IOException e) {
        // the run was stopped
      }
    });
    reader.start();
    long deadline = System.currentTimeMillis() + 40000;
    while (process.isAlive() && System.currentTimeMillis() < deadline
        && !Arrays.stream(expected).allMatch(text -> output.indexOf(text) >= 0)) {
      Thread.sleep(50);
    }
    // Half a second more catches trailing output. A process still alive then is killed and
    // reported as -1.
    boolean stopped = !process.waitFor(500, java.util.concurrent.TimeUnit.MILLISECONDS);
    if (stopped) process.destroyForcibly().waitFor();
    // Joining after the process ends makes output hold every line it printed.
    reader.join();
    return new SystemRun(output.toString(), stopped ? -1 : process.exitValue());
  }
}
