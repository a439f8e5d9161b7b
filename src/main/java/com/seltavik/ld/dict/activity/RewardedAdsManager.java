package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.seltavik.ld.dict.R;

import java.util.concurrent.TimeUnit;

import app.storage.AppUtils;
import listeners.DiceStateListener;

/**
 * Rewarded videos: a video watched to its end unlocks the premium terms for an hour
 * ("terms_unlocked_using_rewarded_video_till").
 */
public class RewardedAdsManager {

    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";
    private static final long UNLOCK_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * Loads a video and shows it over the given activity. The listener hears, once the video is
     * closed, whether the reward was earned. Without a video the user is told so.
     */
    public void checkAndShowRewardedAd(final Context context, final DiceStateListener listener) {
        RewardedAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                final boolean[] rewarded = {false};
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        listener.onSearchRefresh(rewarded[0]);
                    }
                });
                rewardedAd.show((Activity) context, rewardItem -> {
                    rewarded[0] = true;
                    ActionBarImplementation.getAppPreferences(context).edit()
                            .putLong("terms_unlocked_using_rewarded_video_till", System.currentTimeMillis() + UNLOCK_MILLIS)
                            .apply();
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AppUtils.showToast(context, context.getString(R.string.no_video_message), Toast.LENGTH_SHORT);
            }
        });
    }
}
