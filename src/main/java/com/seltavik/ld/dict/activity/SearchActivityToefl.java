/*
 * Provides a variant search screen built on a ListView found by ID, which searches
 * DictionaryDatabase on each text change. Access to locked terms is decided once per search from
 * the stored premium flag and the rewarded-video deadline. That snapshot feeds both the adapter
 * and the tap handler. A tap opens the term pager with either all result IDs or only those with
 * pro status 1, or else offers premium or a rewarded video. Returning from premium or finishing a
 * rewarded ad both run the current query again to refresh access.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.notify.util.AnalyticsHelper;
import app.resources.ColorRes;
import resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ResourceIdsD;
import app.storage.AppUtils;
import app.storage.DictionaryDatabase;
import app.ui.SearchResultAdapter;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;

import app.model.WordEntry;

import listeners.RewardedAdListener;

import preferences.AppPrefs;

import java.util.ArrayList;

public class SearchActivityToefl extends ActionBarImplementation implements RewardedAdListener {
    private TextView titleView;
    private Button contributeButton;
    private ListView resultList;
    private EditText searchInput;
    private RelativeLayout emptyView;
    /**
     * Holds WordEntry objects from the last search, in list order.
     */
    private ArrayList results;
    private SharedPreferences prefs;
    /**
     * An access snapshot taken in searchTerms rather than at tap time, so it goes stale until the
     * next search.
     */
    private boolean premiumUnlocked;
    /**
     * Set when the premium screen is opened; consumed in onResume once premium is confirmed.
     */
    boolean pendingPremium = false;

    /**
     * Builds the ID list and the starting index for the pager, and passes along the tapped ID, its
     * pro status and the query. Locked entries get the upgrade dialog instead.
     */
    private void onResultItemClicked(final String searchQuery, AdapterView parent, View view, final int position, long id) {
        prepareTermNavigation();
        boolean wasShownRewardedAds = premiumUnlocked;
        if (wasShownRewardedAds || ((WordEntry) results.get(position)).getProStatus() == 1) {
            ArrayList wordList = new ArrayList();
            if (wasShownRewardedAds) {
                for (int i = 0; i < results.size(); i++) {
                    wordList.add(((WordEntry) results.get(i)).getId());
                }
            } else {
                for (int i = 0; i < results.size(); i++) {
                    if (((WordEntry) results.get(i)).getProStatus() == 1) {
                        wordList.add(((WordEntry) results.get(i)).getId());
                    }
                }
            }
            int catViewIndex = 0;

            // Stops at the first matching ID. Example: locked results A(1), B(0), C(1) with C
            // tapped give wordList [A, C] and termpos 1.
            for (int i = 0; i < wordList.size(); i++) {
                if (((Integer) wordList.get(i)).intValue() == ((WordEntry) results.get(position)).getId()) {
                    catViewIndex = i;
                    break;
                }
            }

            Intent intent = new Intent(SearchActivityToefl.this, CubeViewActivity.class);
            intent.putExtra("selectedWordId", ((WordEntry) results.get(position)).getId());
            intent.putExtra("pro_status", ((WordEntry) results.get(position)).getProStatus());
            intent.putExtra("fromsearch", true);
            intent.putExtra("searchedText", searchQuery);
            intent.putExtra("wordIds", wordList);
            intent.putExtra("termpos", catViewIndex);
            // setFlags replaces any flags already on the intent, leaving only single-top.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            new AlertDialog.Builder(SearchActivityToefl.this)
                    .setMessage(getString(ResourceIdsD.premiumDialogMessage))
                    .setTitle(getString(ResourceIdsD.premiumDialogTitle))
                    .setPositiveButton(getString(ResourceIdsD.premiumDialogButton), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (AppUtils.isNetworkAvailable(SearchActivityToefl.this, Boolean.TRUE, null)) {
                                Intent intent = new Intent(SearchActivityToefl.this, PremiumActivity.class);
                                intent.putExtra("title", "Term Premium");
                                intent.putExtra("fromPage", "Term Detail Page");
                                startActivity(intent);
                                pendingPremium = true;
                                AnalyticsHelper.getInstance(SearchActivityToefl.this).logSelectContent("user_action", "premium clicked", "from search");
                            }
                        }
                    })
                    .setNegativeButton(getString(ResourceIdsD.watchVideoButton), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Unlike the premium button, this path makes no network check before
                            // asking for the ad.
                            rewardedAdsManager.checkAndShowRewardedAd(SearchActivityToefl.this, SearchActivityToefl.this);
                        }
                    }).show();
        }
    }

    private void searchTerms(String query) {
        // Locked only when not premium and the unlock deadline has passed. The default deadline of
        // 0 counts as already passed. Example: not premium with a deadline one hour ahead gives
        // unlocked.
        if (!prefs.getBoolean("ispremium", false) && System.currentTimeMillis() > prefs.getLong("terms_unlocked_using_rewarded_video_till", 0))
            premiumUnlocked = false;
        else premiumUnlocked = true;
        results = DictionaryDatabase.getInstance().searchEntities(query);
        if (results.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            resultList.setVisibility(View.VISIBLE);
            resultList.setAdapter(new SearchResultAdapter(this, results, true, query, premiumUnlocked));
            // The listener is rebound on each search, so it captures the query that produced the
            // current rows.
            resultList.setOnItemClickListener((parent, view, position, id) -> onResultItemClicked(query, parent, view, position, id));
        }
    }

    @Override
    public void onRewardedAdEnded(boolean refresh) {
        if (refresh) {
            if (searchInput != null && searchInput.getText().toString().trim().length() > 0) {
                searchTerms(searchInput.getText().toString().trim());
            } else resultList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init();
        // Without a launch through the splash flow, the app is restarted and nothing below runs,
        // so the views stay null.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(SearchActivityToefl.this);
            this.finish();
            return;

        }
        setContentView(LayoutIds.search_activity);
        setupActionBar(this, ResourceIds.container);
        // Base-class flags that keep the search and options items out of this screen's action bar.
        showSearch = showOptionsMenu = false;
        titleView = findViewById(ResourceIds.searchTitleView);
        contributeButton = (Button) findViewById(ResourceIds.contributeButton);
        resultList = (ListView) findViewById(ResourceIds.list);
        searchInput = (EditText) findViewById(ResourceIds.search);
        emptyView = (RelativeLayout) findViewById(ResourceIds.emptyView);
        setupActionBar("Search", null, null, true);
        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        searchInput.requestFocus();
        // A white hint color keeps the placeholder readable against the layout's background.
        searchInput.setHintTextColor(ContextCompat.getColor(SearchActivityToefl.this, ColorRes.white));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Blank or whitespace-only input hides both the results and the empty view instead
                // of searching.
                if (searchInput.getText().toString().trim().length() > 0) {
                    searchTerms(searchInput.getText().toString().trim());
                } else {
                    emptyView.setVisibility(View.GONE);
                    resultList.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        contributeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchActivityToefl.this, ContributeActivity.class);
                // The raw, untrimmed input is handed over as the word to contribute.
                intent.putExtra("wordName", searchInput.getText().toString());
                intent.putExtra("fromPage", "Search Page");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onPause() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The system service is null-checked before hiding the keyboard.
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupActionBar(this, ResourceIds.container);
        // The search reruns only when the premium screen was opened and premium is now set, so
        // unlocked rows show without retyping.
        if(pendingPremium && AppPrefs.isPremium(this)){
            pendingPremium = false;
            if (searchInput != null && searchInput.getText().toString().trim().length() > 0) {
                searchTerms(searchInput.getText().toString().trim());
            }
        }
    }

    @Override
    protected void onStart() {
        try {
            // The fromPage extra is appended to the event name; a missing extra appends the text
            // null.
            AnalyticsHelper.getInstance(this).logCustomEvent("Search Page "+getIntent().getStringExtra("fromPage"));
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
