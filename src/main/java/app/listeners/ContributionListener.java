/*
 * Three progress hooks for sending a contribution: started, failed and completed.
 */
package app.listeners;

/**
 * Told how sending a contribution goes.
 */
public interface ContributionListener {

    void onStart();

    void onFailed();

    void onComplete();
}
