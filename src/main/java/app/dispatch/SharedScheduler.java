/*
 * A singleton pool built once, when the class loads, from the core size, the parallelism limit and
 * the keep-alive in SchedulerDefaults, under the name SharedScheduler.
 */
package app.dispatch;

/** The one pool that IoDispatcher hands its tasks to. */
final class SharedScheduler extends SchedulerDispatcher {
    static final SharedScheduler INSTANCE = new SharedScheduler();

    private SharedScheduler() {
        super(SchedulerDefaults.CORE_POOL_SIZE, SchedulerDefaults.MAX_PARALLELISM,
                SchedulerDefaults.IDLE_WORKER_KEEP_ALIVE_NS, "SharedScheduler");
    }
}
