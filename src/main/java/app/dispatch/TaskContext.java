package app.dispatch;

/**
 * The kind of a dispatched task; SchedulerDefaults.NON_BLOCKING marks work that never blocks its
 * thread. A plain pool runs every kind alike.
 */
public final class TaskContext {

    TaskContext() {
    }
}
