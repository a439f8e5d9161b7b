/*
 * Shows a data set's entries as a searchable grid with a fast scroller. The data set name comes
 * from the launching intent and falls back to "People". Search text re-queries DictionaryManager
 * and refills the grid. Holding a cell opens the detail screen through DetailLaunchCallback, which
 * shares clickable, termIds, listTitle and dataSetName with this activity. A launch counter kept
 * in AppPrefs also decides when pressing back asks shouldShowRatePrompt instead of leaving.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.util.FastScroller;

import app.ui.MediaListAdapter;
import app.notify.util.AnalyticsHelper;
import bindings.PeopleGridBinding;
import app.storage.AppUtils;
import app.storage.DictionaryManager;
import listeners.InterstitialCallback;
import app.model.MediaItem;
import preferences.AppPrefs;
import app.resources.DrawableRes;
import resources.IntegerRes;
import resources.LayoutRes;
import resources.StringRes;
import resources.ViewIds;

import java.util.ArrayList;

public class PeopleGridActivity extends ActionBarImplementation implements InterstitialCallback {

    /**
     * Used in the detail screen's title, as this value plus " Details".
     */
    String listTitle;
    String dataSetName;
    /**
     * Cleared while a hold is in progress and set again when it ends or the grid is repopulated;
     * onGridItemClick ignores clicks while it is false.
     */
    boolean clickable;
    /**
     * allItems is the unfiltered result loaded once in onCreate; filteredItems is replaced on each
     * non-empty search.
     */
    ArrayList allItems, filteredItems;
    private PeopleGridBinding binding;
    /**
     * Kept parallel to the adapter's list by populateGrid.
     */
    ArrayList termIds;

    @Override
    public void onBackPressed() {
        EditText editText = binding.searchEditText;
        // When a search is active, back clears it, restores the icon and the full grid, and stays
        // on the screen.
        if (editText != null && editText.getText().toString().trim().length() > 0) {
            binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.searchIcon, 0, 0, 0);
            binding.searchEditText.setText("");
            binding.searchEditText.clearFocus();
            binding.recyclerView.setVisibility(View.VISIBLE);
            populateGrid(allItems);
        } else if (!AppPrefs.isRatingDone(this)) {
            // After at least 3 launches without a rating, back first calls shouldShowRatePrompt.
            // If that returns true, the count is reset to 0 and the screen stays; otherwise it
            // leaves.
            if (AppPrefs.getLaunchCount(this) >= 3) {
                if (shouldShowRatePrompt(this)) {
                    AppPrefs.setLaunchCount(this, 0);
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init();
        // When launchState is 0 the app restarts and this screen finishes before any layout is
        // set.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        this.binding = DataBindingUtil.setContentView(this, LayoutRes.activity_people_grid);
        binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.searchIcon, 0, 0, 0);
        try {
            AnalyticsHelper.getInstance(this).logCustomEvent("People GridView Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupActionBar(this, ViewIds.toolbar);
        this.listTitle = getResources().getString(StringRes.people_title);
        // If no data set name is passed, the People set is shown.
        this.dataSetName = getIntent().getStringExtra("data_set_name_usp_list");
        if (this.dataSetName == null) {
            this.dataSetName = "People";
        }
        setupActionBar(getIntent().getStringExtra("topics_list_title"), null, null, true);
        // Each creation adds one to the launch count that onBackPressed checks.
        AppPrefs.setLaunchCount(this, AppPrefs.getLaunchCount(this) + 1);
        // The number of columns comes from an integer resource, so it can differ per
        // configuration.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(IntegerRes.gridSpanCount)));
        // Searching with a null query loads the whole set.
        allItems = DictionaryManager.getInstance().search(dataSetName, null);
        populateGrid(allItems);
        // The search icon is hidden while the field has focus and comes back on blur only if the
        // field is empty.
        binding.searchEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                if (binding.searchEditText.getText().toString().trim().length() == 0) {
                    binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.searchIcon, 0, 0, 0);
                }
            }
        });
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                // The text is trimmed before the check, so typing only spaces shows the full list.
                if (binding.searchEditText.getText().toString().trim().trim().length() > 0) {
                    filteredItems = DictionaryManager.getInstance().search(dataSetName, binding.searchEditText.getText().toString().trim());
                    // With no matches the grid is hidden rather than refilled, so the previous
                    // results don't stay visible.
                    if (filteredItems.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                    } else {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        populateGrid(filteredItems);
                    }
                } else {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    populateGrid(allItems);
                }
            }
        });
        SharedPreferences sharedPreferences = this.getSharedPreferences("myPref", 0);
        applyTheme(sharedPreferences);
    }

    /**
     * The stored mode wins: DARKMODE dims the background view to 0.3 alpha and LIGHTMODE sets it
     * to 1. Any other value follows the system night mode. If uiMode is neither night yes nor
     * night no, the alpha is not changed.
     */
    private void applyTheme(SharedPreferences sharedPreferences) {
        //theme decision start
        if ((sharedPreferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")).equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            binding.backgroundView.setAlpha(0.3f);
        } else if ((sharedPreferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")).equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            binding.backgroundView.setAlpha(1f);
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                binding.backgroundView.setAlpha(0.3f);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                binding.backgroundView.setAlpha(1f);
            }
        }
        //theme decision end
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onAdClosed(boolean finishActivity) {
        // Finishes only when the ad callback asks for it.
        if (finishActivity) {
            finish();
        }
    }

    /**
     * termIds is rebuilt in the same order as arrayList, so an adapter position indexes it
     * directly for the detail screen. Every element must be a MediaItem. Clicks are re-enabled,
     * and the fast scroller gets the names in the same order.
     */
    public void populateGrid(ArrayList arrayList) {
        termIds = new ArrayList();
        for (int i = 0; i < arrayList.size(); i++) {
            termIds.add(Integer.valueOf(((MediaItem) arrayList.get(i)).getId()));
        }
        clickable = true;
        MediaListAdapter peopleGridAdapter = new MediaListAdapter(this, arrayList,(itemView, position) -> onGridItemClick(itemView, position));
        binding.recyclerView.setAdapter(peopleGridAdapter);
        // The fast scroller gets item titles in adapter order so its index matches the grid.
        FastScroller fastScroller = (FastScroller) findViewById(ViewIds.fastScroller);
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            list.add(((MediaItem) arrayList.get(i)).getTitle());
        }
        fastScroller.attach(binding.recyclerView, list);
    }

    private void onGridItemClick(View v, int position) {
        // Each click while clickable attaches a hold listener tied to that position;
        // DetailLaunchCallback does the rest.
        if (clickable) {
            AppUtils.attachHoldListener(v, new DetailLaunchCallback(this, position));
        }
    }
}
