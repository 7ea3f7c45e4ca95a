/*
 * Checks that pop and top block while the queue is empty, even after a push whose message someone
 * else has already popped.
 */
package component.system;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;

import org.junit.Test;

public class MessageQueueTest {

  /** take waits on the empty queue; a push wakes it, but the message is popped before it runs */
  private static void assertWaitsOnAfterTheMessageIsTaken(Function<MessageQueue, Message> take) throws Exception {
    MessageQueue queue = new MessageQueue();
    // The taker runs on another thread; the loop below it waits until it is blocked in the queue.
    CompletableFuture<Message> taken = CompletableFuture.supplyAsync(() -> take.apply(queue));
    while (!queue.isWaiting()) Thread.sleep(10);
    // Holding the queue's monitor across push and pop keeps the woken taker from running in
    // between, so it finds the queue empty again.
    synchronized (queue) {
      queue.push(new Message());
      queue.pop();
    }
    try {
      // A result within 300 ms fails; fail throws an AssertionError, which the catch does not
      // stop.
      fail("took " + taken.get(300, TimeUnit.MILLISECONDS) + " from the empty queue");
    } catch (TimeoutException stillWaiting) {
    }
    Message next = new Message();
    queue.push(next);
    assertSame(next, taken.get(5, TimeUnit.SECONDS));
  }

  @Test
  public void popAndTopWaitUntilThereIsAMessage() throws Exception {
    assertWaitsOnAfterTheMessageIsTaken(MessageQueue::pop);
    assertWaitsOnAfterTheMessageIsTaken(MessageQueue::top);
  }
}
