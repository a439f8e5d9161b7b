/*
 * Lets the view model drive its page: the loading state, the rewarded ad, a reload and the
 * counter.
 */
package app.callbacks;

/**
 * A term list as its view model sees it.
 */
public interface TermListCallbacks {

    void setLoadingState(boolean loading);

    void showRewardedAd();

    void reloadItems();

    void updateCounter(Integer counter);
}
