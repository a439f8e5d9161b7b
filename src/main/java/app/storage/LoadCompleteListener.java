/*
 * Completion listener for a Task that carries every argument of a quiz load: the loader, mode,
 * level, page, five item lists, a total and a callback. When the task completes, onComplete passes
 * them all, with the finished task, to QuizLoader.finishLoad. The fields are final and set once in
 * the constructor. The lists are stored by reference, so finishLoad sees any changes made to them
 * after construction.
 */
package app.storage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import app.callback.TaskCallback;

public final class LoadCompleteListener implements OnCompleteListener {
   public final QuizLoader loader;
   public final int mode;
   public final int level;
   public final int page;
   public final ArrayList firstItems;
   public final List secondItems;
   public final ArrayList thirdItems;
   public final ArrayList fourthItems;
   public final ArrayList fifthItems;
   public final int total;
   public final TaskCallback callback;

   /**
    * Takes level before page, unlike LoadRunnable, which takes page before level.
    */
   public LoadCompleteListener(QuizLoader loader, int mode, int level, int page, ArrayList firstItems, List secondItems, ArrayList thirdItems, ArrayList fourthItems, ArrayList fifthItems, int total, TaskCallback callback) {
      this.loader = loader;
      this.mode = mode;
      this.level = level;
      this.page = page;
      this.firstItems = firstItems;
      this.secondItems = secondItems;
      this.thirdItems = thirdItems;
      this.fourthItems = fourthItems;
      this.fifthItems = fifthItems;
      this.total = total;
      this.callback = callback;
   }

   @Override
   public final void onComplete(Task task) {
      QuizLoader.finishLoad(this.loader, this.mode, this.level, this.page, this.firstItems, this.secondItems, this.thirdItems, this.fourthItems, this.fifthItems, this.total, this.callback, task);
   }
}
