/*
 * Wraps one TaskScheduler, built in the constructor from the pool sizes, keep-alive and name, and
 * routes work into it. Plain dispatch goes through the static TaskScheduler.dispatch with default
 * settings, while dispatchWithContext submits directly with a task context and tail flag chosen by
 * the caller.
 */
package app.dispatch;

import context.ExecutionContext;
import core.ExecutorDispatcher;

public abstract class SchedulerDispatcher extends ExecutorDispatcher {
    private final int corePoolSize;
    private final int maxPoolSize;
    private final long idleWorkerKeepAliveNs;
    private final String schedulerName;
    /**
     * Assigned once by the constructor and read by both dispatch paths, so it is non-null after
     * construction.
     */
    private TaskScheduler scheduler;

    public SchedulerDispatcher(int core, int max, long keepAliveNs, String name) {
        this.corePoolSize = core;
        this.maxPoolSize = max;
        this.idleWorkerKeepAliveNs = keepAliveNs;
        this.schedulerName = name;
        scheduler = createScheduler();
    }

    private TaskScheduler createScheduler() {
        return new TaskScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
    }

    // Defaults mask 6: default task context and non-tail dispatch.
    @Override
    public void dispatch(ExecutionContext context, Runnable block) {
        TaskScheduler.dispatch(scheduler, block, null, false, 6, null);
    }

    public final void dispatchWithContext(Runnable block, TaskContext context, boolean tailDispatch) {
        scheduler.submit(block, context, tailDispatch);
    }
}
