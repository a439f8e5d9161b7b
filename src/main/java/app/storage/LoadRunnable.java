/*
 * Runnable that carries a Task, the loader and every argument of a quiz load, and on run passes
 * them unchanged to QuizLoader.loadQuiz on whatever thread runs it.
 */
package app.storage;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import app.callback.TaskCallback;

public final class LoadRunnable implements Runnable {
   public final QuizLoader loader;
   public final Task task;
   public final int mode;
   public final int page;
   public final int level;
   public final ArrayList firstItems;
   public final List secondItems;
   public final ArrayList thirdItems;
   public final ArrayList fourthItems;
   public final ArrayList fifthItems;
   public final int total;
   public final TaskCallback callback;

   /**
    * The order here is mode, page, level, while LoadCompleteListener takes level before page. Both
    * are int, so swapping them at a call site still compiles.
    */
   public LoadRunnable(QuizLoader loader, Task task, int mode, int page, int level, ArrayList firstItems, List secondItems, ArrayList thirdItems, ArrayList fourthItems, ArrayList fifthItems, int total, TaskCallback callback) {
      this.loader = loader;
      this.task = task;
      this.mode = mode;
      this.page = page;
      this.level = level;
      this.firstItems = firstItems;
      this.secondItems = secondItems;
      this.thirdItems = thirdItems;
      this.fourthItems = fourthItems;
      this.fifthItems = fifthItems;
      this.total = total;
      this.callback = callback;
   }

   @Override
   public final void run() {
      QuizLoader.loadQuiz(this.loader, this.task, this.mode, this.page, this.level, this.firstItems, this.secondItems, this.thirdItems, this.fourthItems, this.fifthItems, this.total, this.callback);
   }
}
