/*
 * Defines the dispatcher contract and a way to cap concurrency on top of any dispatcher. The
 * capped view queues every task and starts at most parallelism workers on the underlying
 * dispatcher. Each worker runs queued tasks until the queue is empty.
 */
package core;

import java.util.ArrayDeque;
import java.util.Queue;

import context.ExecutionContext;

/** Runs the tasks given to it on threads of its own choosing. */
public abstract class DispatcherBase {

    public abstract void dispatch(ExecutionContext context, Runnable block);

    /**
     * Returns a view of this dispatcher that runs at most parallelism of its tasks at a time; the
     * others wait, in order, until one of them ends.
     */
    public DispatcherBase limitedParallelism(int parallelism) {
        return new LimitedDispatcher(this, parallelism);
    }

    private static final class LimitedDispatcher extends DispatcherBase {
        private final DispatcherBase dispatcher;
        private final int parallelism;
        private final Queue<Runnable> queue = new ArrayDeque<>();
        private int running;

        LimitedDispatcher(DispatcherBase dispatcher, int parallelism) {
            this.dispatcher = dispatcher;
            this.parallelism = parallelism;
        }

        @Override
        public void dispatch(ExecutionContext context, Runnable block) {
            synchronized (queue) {
                queue.add(block);
                // A worker is started only while fewer than parallelism are running. With
                // parallelism 2 and three quick dispatches, two workers start and the third task
                // waits for whichever finishes first. With parallelism 0 or less, no worker ever
                // starts.
                if (running >= parallelism) {
                    return;
                }
                running++;
            }
            dispatcher.dispatch(context, this::runQueued);
        }

        // One of the at most parallelism workers: runs queued tasks until the queue is empty.
        private void runQueued() {
            while (true) {
                Runnable next;
                synchronized (queue) {
                    next = queue.poll();
                    if (next == null) {
                        // running drops under the same lock that dispatch uses, so a task added at
                        // that moment is either taken by this worker or starts a new one.
                        running--;
                        return;
                    }
                }
                try {
                    next.run();
                } catch (RuntimeException e) {
                    Thread thread = Thread.currentThread();
                    // The failure goes to the thread's handler and the loop goes on, so one
                    // failing task neither ends the worker nor leaves running counted too high.
                    thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
                }
            }
        }
    }
}
