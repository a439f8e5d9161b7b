/*
 * Three callbacks with no arguments, one for each sync stage: start, success and failure.
 */
package listeners;

/**
 * Told how a sync of the saved words with the server goes.
 */
public interface EdubankSyncListener {

    void onSyncStarted();

    void onSyncComplete();

    void onSyncFailed();
}
