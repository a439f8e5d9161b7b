/*
 * A two-outcome callback: onSuccess carries nothing, and onFailure carries the exception.
 */
package app.callback;

/**
 * Told whether a server call succeeded.
 */
public interface ResultCallback {

    void onSuccess();

    void onFailure(Exception exception);
}
