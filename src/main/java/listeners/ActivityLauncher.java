/*
 * A single callback that takes the Intent to start and a flag for finishing the current screen.
 */
package listeners;

import android.content.Intent;

/**
 * Starts a screen for a view model, finishing the current one when shouldFinish is true.
 */
public interface ActivityLauncher {

    void launch(Intent intent, boolean shouldFinish);
}
