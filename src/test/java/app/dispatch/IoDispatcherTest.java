package app.dispatch;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import context.ExecutionContext;

public class IoDispatcherTest {

    @Test
    public void dispatchedTaskRunsOnTheSharedPool() throws InterruptedException {
        String[] threadName = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        IoDispatcher.INSTANCE.limitedParallelism(1).dispatch(new ExecutionContext() { }, () -> {
            threadName[0] = Thread.currentThread().getName();
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(threadName[0], threadName[0].startsWith("SharedScheduler-worker-"));
    }

    @Test
    public void parallelismBelowOneIsRefusedAndTheMaximumIsTheDispatcherItself() {
        assertThrows(IllegalArgumentException.class, () -> IoDispatcher.INSTANCE.limitedParallelism(0));
        assertSame(IoDispatcher.INSTANCE, IoDispatcher.INSTANCE.limitedParallelism(SchedulerDefaults.MAX_PARALLELISM));
    }
}
