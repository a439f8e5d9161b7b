package app.work;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import java.util.concurrent.TimeUnit;

/**
 * Work that runs once, after a delay, in the given worker: a WorkManager one-time request.
 */
public class OneTimeWork {

    final OneTimeWorkRequest request;

    private OneTimeWork(OneTimeWorkRequest request) {
        this.request = request;
    }

    public static class Builder {

        private final OneTimeWorkRequest.Builder builder;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            builder = new OneTimeWorkRequest.Builder(workerClass);
        }

        public Builder setDelay(long delay, TimeUnit unit) {
            builder.setInitialDelay(delay, unit);
            return this;
        }

        public Builder addTag(String tag) {
            builder.addTag(tag);
            return this;
        }

        public OneTimeWork build() {
            return new OneTimeWork(builder.build());
        }
    }
}
