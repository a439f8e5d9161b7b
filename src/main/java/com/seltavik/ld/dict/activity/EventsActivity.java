/*
 * Shows one month's events as swipeable pages. After the shared start-up check, it builds the
 * layout and the action bar. It then hands the page adapter the ordered list of event kinds and
 * the month number, and the adapter turns these into pages.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.resources.ResourceIds;
import app.storage.AppUtils;
import app.ui.MonthPagerAdapter;

import databinding.EventsCommonBinding;

import java.util.ArrayList;
import java.util.Arrays;

import resources.LayoutIds;

/**
 * Events of the month in the "event_month" extra (1 to 12), one page for each kind of event.
 */
public class EventsActivity extends ActionBarImplementation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init();
        // launchState is still 0 in a process the launcher has not run in, for example one the
        // system restarted straight onto this screen. The screen then leaves before inflating
        // anything.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        EventsCommonBinding binding = DataBindingUtil.setContentView(this, LayoutIds.activity_events_common);
        setupActionBar(this, ResourceIds.toolbar);
        setupActionBar(getIntent().getStringExtra("topics_list_title"), null, null, true);
        MonthPagerAdapter adapter = new MonthPagerAdapter(this);
        // The list order is the page order, so "Event" is the first page. A missing month extra
        // falls back to 1.
        adapter.setMonthEvents(new ArrayList(Arrays.asList("Event", "Invention", "Experiment", "People")),
                getIntent().getIntExtra("event_month", 1));
        binding.viewPager.setAdapter(adapter);
    }
}
