package app.dispatch;

import context.ExecutionContext;
import core.DispatcherBase;

import internal.ParallelismChecks;

final class IoDispatcher extends DispatcherBase {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    private IoDispatcher() {
    }

    @Override
    public void dispatch(ExecutionContext context, Runnable runnable) {
        // Every task goes to the shared scheduler with the BLOCKING context (I/O work may block its
        // thread), never as a tail dispatch.
        SharedScheduler.INSTANCE.dispatchWithContext(runnable, SchedulerDefaults.BLOCKING, false);
    }

    @Override
    public DispatcherBase limitedParallelism(int parallelism) {
        ParallelismChecks.checkParallelism(parallelism);
        // Any request of MAX_PARALLELISM or more returns this dispatcher itself rather than a
        // limited view.
        return parallelism >= SchedulerDefaults.MAX_PARALLELISM ? this : super.limitedParallelism(parallelism);
    }
}
