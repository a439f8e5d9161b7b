/*
 * Callback with one method; the result comes through onResult rather than a return value.
 */
package app.notify.util;

/**
 * Gets whether the signed-in user's account is marked deleted.
 */
public interface UserDeletedCallback {

    void onResult(boolean isUserDeleted);
}
