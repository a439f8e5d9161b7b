/*
 * A marker with no fields, so instances are told apart by identity; only code in app.dispatch can
 * construct one.
 */
package app.dispatch;

/**
 * The kind of a dispatched task; SchedulerDefaults.NON_BLOCKING marks work that never blocks its
 * thread, SchedulerDefaults.BLOCKING work that may (the IO dispatcher's). A plain pool runs every
 * kind alike.
 */
public final class TaskContext {

    TaskContext() {
    }
}
