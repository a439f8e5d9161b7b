// Stand-in for the Google Mobile Ads SDK's RewardItem (the reward a user earned), which no registry
// here serves. The app reads none of its members.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
