/*
 * Fixed sizing values and the two task kinds shared by the dispatch pools; every value is computed
 * once, when the class loads.
 */
package app.dispatch;

import java.util.concurrent.TimeUnit;

final class SchedulerDefaults {
    /**
     * At least two workers: a single processor gives 2, and 8 processors give 8.
     */
    static final int CORE_POOL_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());
    // The most tasks the IO dispatcher runs at once: 64, or one per processor where there are more.
    static final int MAX_PARALLELISM = Math.max(64, Runtime.getRuntime().availableProcessors());
    /**
     * The keep-alive is 60 s, which is 60,000,000,000 ns.
     */
    static final long IDLE_WORKER_KEEP_ALIVE_NS = TimeUnit.SECONDS.toNanos(60);
    static final TaskContext NON_BLOCKING = new TaskContext();
    static final TaskContext BLOCKING = new TaskContext();

    private SchedulerDefaults() {
    }
}
