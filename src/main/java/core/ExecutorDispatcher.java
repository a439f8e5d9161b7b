package core;

/** A dispatcher that runs its tasks on a pool of threads it owns. */
public abstract class ExecutorDispatcher extends DispatcherBase {
}
