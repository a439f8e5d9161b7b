package com.seltavik.ld.dict.archit.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.activity.TermsActivityToefl;

import java.time.Duration;

import preferences.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    private <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // Launcher → Home → "Describing Words" → the locked "arrogant" → the offer → Buy: still unpaid
    @Test
    public void aPurchaseAttemptFromTheOfferLeavesTheAppUnpaid() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        HomeActivity home = AppStart.home();
        ((RecyclerView) home.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TermsActivityToefl terms = open(shadowOf(home).getNextStartedActivity(), TermsActivityToefl.class);
        ViewPager pager = terms.findViewById(R.id.viewPager);
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.termList);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("arrogant".equals(((TextView) row.findViewById(R.id.wordText)).getText().toString())) {
                row.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PremiumActivity premium = open(shadowOf(terms).getNextStartedActivity(), PremiumActivity.class);

        premium.findViewById(R.id.premiumButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(premium.getString(R.string.premium_not_purchased), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPrefs.isPremium(premium));
    }
}
