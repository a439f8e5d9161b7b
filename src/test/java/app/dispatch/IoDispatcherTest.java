/*
 * Tests the IO dispatcher and the parallelism-limited views it hands out. Tasks run on the shared
 * scheduler's worker threads. A limit below one is refused, and asking for the maximum returns the
 * dispatcher itself. mostAtOnce measures the largest number of tasks running at the same moment,
 * so the tests can check that a limit is reached but not exceeded.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import context.ExecutionContext;
import core.DispatcherBase;

public class IoDispatcherTest {

    @Test
    public void dispatchedTaskRunsOnTheSharedPool() throws InterruptedException {
        // A one-element array lets the lambda write the worker's thread name back to the test
        // thread.
        String[] threadName = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        IoDispatcher.INSTANCE.limitedParallelism(1).dispatch(new ExecutionContext() { }, () -> {
            threadName[0] = Thread.currentThread().getName();
            done.countDown();
        });
        // Bounded wait, so that a task that never runs fails the test instead of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(threadName[0], threadName[0].startsWith("SharedScheduler-worker-"));
    }

    @Test
    public void parallelismBelowOneIsRefusedAndTheMaximumIsTheDispatcherItself() {
        assertThrows(IllegalArgumentException.class, () -> IoDispatcher.INSTANCE.limitedParallelism(0));
        // Limiting to the maximum gives back the same instance, not a wrapper around it.
        assertSame(IoDispatcher.INSTANCE, IoDispatcher.INSTANCE.limitedParallelism(SchedulerDefaults.MAX_PARALLELISM));
    }

    @Test
    public void blockingTasksRunAsManyAtOnceAsTheParallelismAllows() throws InterruptedException {
        assertEquals(8, mostAtOnce(IoDispatcher.INSTANCE, 8));
        // With eight tasks and a limit of four, the first four wait their full second because the
        // other four cannot start. They then make room, so the run takes two waves of about a
        // second each, well inside the ten-second wait.
        assertEquals(4, mostAtOnce(IoDispatcher.INSTANCE.limitedParallelism(4), 8));
    }

    // Tasks that each wait up to a second for all of them to have started; the most that ran at once.
    private static int mostAtOnce(DispatcherBase dispatcher, int tasks) throws InterruptedException {
        // Released only when every task has started, so it measures whether all tasks can run
        // together.
        CountDownLatch started = new CountDownLatch(tasks);
        CountDownLatch done = new CountDownLatch(tasks);
        AtomicInteger running = new AtomicInteger();
        AtomicInteger most = new AtomicInteger();
        for (int i = 0; i < tasks; i++) {
            dispatcher.dispatch(new ExecutionContext() { }, () -> {
                // Peak concurrency is the largest running count seen just after a task increments
                // it.
                most.accumulateAndGet(running.incrementAndGet(), Math::max);
                started.countDown();
                try {
                    // The timeout lets tasks that are held back by a limit finish. Without it, a
                    // limited run would never complete.
                    started.await(1, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that catching InterruptedException clears.
                    Thread.currentThread().interrupt();
                }
                running.decrementAndGet();
                done.countDown();
            });
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return most.get();
    }
}
