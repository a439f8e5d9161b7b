/*
 * One callback serves both outcomes, which its boolean argument tells apart.
 */
package listeners;

/**
 * Told when a rewarded ad ends; rewarded is true when the reward was granted.
 */
public interface RewardedAdListener {

    void onRewardedAdEnded(boolean rewarded);
}
