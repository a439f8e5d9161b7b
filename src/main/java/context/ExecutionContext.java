package context;

/** The context a task is dispatched in; the dispatchers take it and pass it on. */
public interface ExecutionContext {
}
