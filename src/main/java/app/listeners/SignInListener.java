/*
 * Its one method receives the sign-in Intent to launch and whether the result is awaited.
 */
package app.listeners;

import android.content.Intent;

/**
 * Asked to sign the user in; with forResult the outcome comes back to the asking screen.
 */
public interface SignInListener {

    void requestSignIn(Intent intent, boolean forResult);
}
