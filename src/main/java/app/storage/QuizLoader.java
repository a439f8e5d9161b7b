/*
 * Adds one page of rows from an asynchronous task's result to five parallel lists, away from the
 * task's completion thread. load registers a listener on the task. When the task completes,
 * finishLoad passes it to the loader's executor, and loadQuiz then runs there. It reports either
 * the task's exception or the number of rows it added. Each row feeds all five lists in step, so
 * after a success every list has grown by the same count.
 */
package app.storage;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.callback.TaskCallback;

/**
 * Loads one page of a quiz. The source task yields the quiz's rows, each holding five values, one
 * for each of the five lists. Once the source completes, the loader's executor adds the page's
 * rows to the lists and tells the callback how many it added, or why the source failed.
 */
public class QuizLoader {
   /**
    * Runs every loadQuiz step, so the lists and the callback are used on whatever thread this
    * executor provides.
    */
   private final Executor executor;

   public QuizLoader(Executor executor) {
      this.executor = executor;
   }

   /** Pages count from 0; each holds total rows. */
   public void load(Task<List<Object[]>> source, int mode, int level, int page, ArrayList firstItems, List secondItems, ArrayList thirdItems, ArrayList fourthItems, ArrayList fifthItems, int total, TaskCallback callback) {
      source.addOnCompleteListener(new LoadCompleteListener(this, mode, level, page, firstItems, secondItems, thirdItems, fourthItems, fifthItems, total, callback));
   }

   static void finishLoad(QuizLoader loader, int mode, int level, int page, ArrayList firstItems, List secondItems, ArrayList thirdItems, ArrayList fourthItems, ArrayList fifthItems, int total, TaskCallback callback, Task task) {
      loader.executor.execute(new LoadRunnable(loader, task, mode, page, level, firstItems, secondItems, thirdItems, fourthItems, fifthItems, total, callback));
   }

   static void loadQuiz(QuizLoader loader, Task task, int mode, int page, int level, ArrayList firstItems, List secondItems, ArrayList thirdItems, ArrayList fourthItems, ArrayList fifthItems, int total, TaskCallback callback) {
      if (!task.isSuccessful()) {
         callback.onFailure(task.getException());
         return;
      }
      List<Object[]> rows = (List<Object[]>) task.getResult();
      // For example, with page 2, total 10 and 25 rows, start is 20 and end is min(25, 30) = 25,
      // so five rows are added and 5 is reported. A page past the end gives an end below start, so
      // the loop adds nothing and max reports 0.
      int start = page * total;
      int end = Math.min(rows.size(), start + total);
      for (int i = start; i < end; i++) {
         // Every row in the page needs at least five elements, or the indexing below throws.
         Object[] row = rows.get(i);
         firstItems.add(row[0]);
         secondItems.add(row[1]);
         thirdItems.add(row[2]);
         fourthItems.add(row[3]);
         fifthItems.add(row[4]);
      }
      callback.onSuccess(Math.max(0, end - start));
   }
}
