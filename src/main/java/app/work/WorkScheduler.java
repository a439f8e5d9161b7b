package app.work;

import android.content.Context;

import androidx.work.WorkManager;

/**
 * Hands work to WorkManager, which runs it when its delay is over, also after the app has closed.
 */
public class WorkScheduler {

    private final WorkManager workManager;

    private WorkScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkScheduler getInstance(Context context) {
        return new WorkScheduler(WorkManager.getInstance(context));
    }

    /** Drops the waiting work that carries this tag. */
    public void cancelByTag(String tag) {
        workManager.cancelAllWorkByTag(tag);
    }

    public void enqueue(OneTimeWork work) {
        workManager.enqueue(work.request);
    }
}
