/*
 * A single callback; a boolean flag travels with the notice that the ad closed.
 */
package listeners;

/**
 * Told when an interstitial ad that was shown is closed, so the screen can go on.
 */
public interface InterstitialCallback {

    void onAdClosed(boolean closed);
}
