package listeners;

/**
 * Told when a rewarded ad ends; refresh is true when the reward was granted.
 */
public interface DiceStateListener {

    void onSearchRefresh(boolean refresh);
}
