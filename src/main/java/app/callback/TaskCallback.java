/*
 * Reports how many items a finished task loaded, or the exception that stopped it.
 */
package app.callback;

public interface TaskCallback {

    void onSuccess(int loadedCount);

    void onFailure(Exception e);
}
