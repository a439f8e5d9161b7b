/*
 * Tests QuizLoader, which takes a task of question rows and fills the question and answer lists,
 * then reports to a TaskCallback. Passing Runnable::run makes the loader's work run on the calling
 * thread. Idling the main looper then delivers the callback, so each test can check the result as
 * soon as load returns.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callback.TaskCallback;

@RunWith(RobolectricTestRunner.class)
public class QuizLoaderTest {
    private final ArrayList questions = new ArrayList();
    private final ArrayList answers = new ArrayList();
    /**
     * Holds whatever the callback received: the loaded count on success or the exception on
     * failure.
     */
    private final Object[] result = new Object[1];
    private final TaskCallback callback = new TaskCallback() {
        @Override
        public void onSuccess(int loadedCount) {
            result[0] = loadedCount;
        }

        @Override
        public void onFailure(Exception e) {
            result[0] = e;
        }
    };

    private void load(com.google.android.gms.tasks.Task<List<Object[]>> source) {
        // With these fixed arguments, the checks below show that a page of three rows yields one
        // loaded entry.
        new QuizLoader(Runnable::run).load(source, 0, 1, 1, questions, answers, new ArrayList(), new ArrayList(), new ArrayList(), 2, callback);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageOfRowsReachesTheListsAndTheCallback() {
        List<Object[]> rows = Arrays.asList(new Object[]{"q1", "a1", "b1", "c1", "d1"},
                new Object[]{"q2", "a2", "b2", "c2", "d2"}, new Object[]{"q3", "a3", "b3", "c3", "d3"});
        // An already completed task, so the rows are available without waiting.
        load(Tasks.forResult(rows));

        assertEquals(1, result[0]);
        // Only the third row's question and its first answer column reach the lists.
        assertEquals(Arrays.asList("q3"), questions);
        assertEquals(Arrays.asList("a3"), answers);
    }

    @Test
    public void failedSourceReachesTheCallback() {
        Exception failure = new IllegalStateException("no rows");
        load(Tasks.forException(failure));

        // The exception reaches the callback as the same object, not wrapped, and the lists stay
        // empty.
        assertSame(failure, result[0]);
        assertEquals(0, questions.size());
    }
}
