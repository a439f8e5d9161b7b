/*
 * Loads one rewarded ad on each request and shows it at once in the calling activity. Earning the
 * reward first writes an unlock deadline of now plus one hour into shared preferences, and only
 * then does the listener hear true, so the listener can already read the new deadline. A failed
 * load reports false instead.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import listeners.RewardedAdListener;

/**
 * Loads and shows a rewarded video. A watched video unlocks the locked terms until the time saved
 * under "terms_unlocked_using_rewarded_video_till" in the "myPref" prefs, which the term screens read.
 */
public class RewardedAdsManager {

    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";

    /**
     * One hour is 60 * 60 * 1000 = 3,600,000 ms, so a reward earned at time T unlocks the terms
     * until T + 3,600,000.
     */
    private static final long UNLOCK_DURATION_MILLIS = 60 * 60 * 1000L;

    /**
     * The listener hears onRewardedAdEnded(true) once the reward is earned, or onRewardedAdEnded(false)
     * when no video could be loaded. The context must be an activity, which shows the video.
     */
    public void checkAndShowRewardedAd(final Context context, final RewardedAdListener listener) {
        RewardedAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // The listener is called only from this reward callback, so if the video is closed
                // before the reward is earned it is never told anything.
                rewardedAd.show((Activity) context, rewardItem -> {
                    // Each reward sets the deadline from now rather than adding to the stored one,
                    // so two videos in a row still unlock for one hour after the second; mode 0 is
                    // Context.MODE_PRIVATE.
                    context.getSharedPreferences("myPref", 0).edit()
                            .putLong("terms_unlocked_using_rewarded_video_till", System.currentTimeMillis() + UNLOCK_DURATION_MILLIS)
                            .apply();
                    listener.onRewardedAdEnded(true);
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                listener.onRewardedAdEnded(false);
            }
        });
    }
}
