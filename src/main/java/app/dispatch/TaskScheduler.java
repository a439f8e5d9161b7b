/*
 * Wraps a ThreadPoolExecutor whose core and maximum sizes are both maxPoolSize, fed by an
 * unbounded queue. The static dispatch method fills defaulted arguments from a bit mask, and
 * submit then hands the task to the executor, ignoring its context and its tail flag.
 */
package app.dispatch;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread pool of up to maxPoolSize daemon workers named after the scheduler; idle workers end
 * after the keep-alive. Over an unbounded queue a pool never grows past its core size, so the core
 * size is the maximum.
 */
final class TaskScheduler {
    private final ThreadPoolExecutor executor;

    TaskScheduler(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        // Counts the workers created over the pool's whole life and is never reset, so a worker
        // created after an idle one has timed out gets the next number, for example
        // SharedScheduler-worker-5.
        AtomicInteger workerCount = new AtomicInteger();
        executor = new ThreadPoolExecutor(maxPoolSize, maxPoolSize, idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS,
                new LinkedBlockingQueue<>(), runnable -> {
                    Thread worker = new Thread(runnable, schedulerName + "-worker-" + workerCount.incrementAndGet());
                    // Daemon workers do not keep the JVM running at exit.
                    worker.setDaemon(true);
                    return worker;
                });
        // Core size equals maximum size here, so without this idle workers would never end and the
        // keep-alive would have no effect.
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Submits block after giving the arguments whose bit is set in defaults their default: 2 the
     * task context (NON_BLOCKING), 4 the tail flag (false).
     */
    static void dispatch(TaskScheduler scheduler, Runnable block, TaskContext context, boolean tailDispatch,
            int defaults, Object unused) {
        // Bit 2 replaces the context and bit 4 replaces the tail flag; defaults 6 sets both, and
        // defaults 0 passes the arguments through as given.
        if ((defaults & 2) != 0) {
            context = SchedulerDefaults.NON_BLOCKING;
        }
        if ((defaults & 4) != 0) {
            tailDispatch = false;
        }
        scheduler.submit(block, context, tailDispatch);
    }

    // The pool keeps one queue, so a tail dispatch waits in it like any other task.
    void submit(Runnable block, TaskContext context, boolean tailDispatch) {
        // Because the queue is unbounded, execute queues the task instead of rejecting it while
        // the executor is running.
        executor.execute(block);
    }
}
