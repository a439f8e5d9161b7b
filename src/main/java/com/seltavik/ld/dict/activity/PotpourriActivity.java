/*
 * Hosts a tabbed pager of potpourri sections. The page to open comes from the intent's position
 * extra. It restarts the app instead when launchState is 0, and logs a screen event with the
 * calling page on each start.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.ui.MainPagerAdapter;
import app.notify.util.AnalyticsHelper;
import app.storage.AppUtils;
import resources.AnimRes;
import resources.LayoutRes;
import resources.StringRes;
import resources.ViewIds;

public class PotpourriActivity extends ActionBarImplementation {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish after the default back handling so the activity is sure to close.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init();
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        // Applies the custom enter and exit animations for the transition into this screen.
        overridePendingTransition(AnimRes.enter, AnimRes.exit);
        setContentView(LayoutRes.activity_potpourri);
        setupActionBar(this, ViewIds.toolbar);
        setupActionBar(getString(StringRes.potpourri_title), null, null, true);
        showSearch = false;
        showOptionsMenu = true;
        ViewPager pager = (ViewPager) findViewById(ViewIds.pager);
        int currentItem = getIntent().getIntExtra("position", -1);
        // Keeps one page on each side of the current one alive.
        pager.setOffscreenPageLimit(1);
        FragmentManager fragmentManager = getSupportFragmentManager();
        pager.setAdapter(new MainPagerAdapter(fragmentManager));
        pager.setCurrentItem(currentItem);
    }

    @Override
    protected void onStart() {
        try {
            // The fromPage extra is appended to the event name; the event is logged before
            // super.onStart, and a failure is printed and ignored.
            AnalyticsHelper.getInstance(this).logCustomEvent("Potpourri selection page "+getIntent().getStringExtra("fromPage"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
