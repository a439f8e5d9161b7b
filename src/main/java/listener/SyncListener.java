/*
 * A single callback with no arguments; it carries no data about what changed.
 */
package listener;

/**
 * Told when the saved words have been synced, so a list showing them can reload.
 */
public interface SyncListener {

    void onSync();
}
