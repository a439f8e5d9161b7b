// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.MobileAds), which no registry
// here serves. The stand-in has no ad network: every ad load ends with "no fill", so no ad is ever
// shown, unless a test's own call to setTestFill(true) says that ads are available.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class MobileAds {

    static boolean fill;

    /** Not in the real SDK: a test says whether the stand-in ad network fills ad requests. */
    public static void setTestFill(boolean available) {
        fill = available;
    }

    /** Not in the real SDK: answers a full-screen ad's load request on the main thread, as the real SDK does. */
    public static <AdT> void answerLoad(final AdT ad, final AdLoadCallback<AdT> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    callback.onAdLoaded(ad);
                } else {
                    callback.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill."));
                }
            }
        });
    }
}
