/*
 * Provides a search screen that queries the dictionary as the user types and shows the matches in
 * a single-column list. A tap counts toward an interstitial ad for non-premium users and then
 * opens the term pager. The pager receives every result when premium or a rewarded-video unlock is
 * active, and otherwise only entries with pro status 1. A tap on a locked entry offers either the
 * premium screen or a rewarded video. When either of those succeeds, the search is run again from
 * the current input: the premium screen through onResume, the video through onRewardedAdEnded.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ResourceIdsD;
import app.resources.StyleIds;
import app.notify.util.AnalyticsHelper;
import app.storage.AppUtils;
import app.storage.DictionaryManager;
import app.ui.SearchAdapter;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;

import databinding.SearchLayoutBinding;

import app.model.WordEntry;

import listeners.RewardedAdListener;
import listeners.InterstitialCallback;

import preferences.AppPrefs;

import java.util.ArrayList;

public class SearchActivity extends ActionBarImplementation implements InterstitialCallback, RewardedAdListener {

    private SearchLayoutBinding binding;
    /**
     * Holds WordEntry objects from the latest search and is indexed by adapter position; it is
     * replaced on each search.
     */
    private ArrayList results;
    private SharedPreferences prefs;
    private String fromPage;
    /**
     * Remembers the tapped row so that the detail can still be opened after an ad closes.
     */
    private int selectedPosition = 0;
    /**
     * Caps how many matches a single search asks DictionaryManager for.
     */
    private final int maxResults = 200;
    private String searchQuery = null;
    /**
     * Set when the premium screen is launched, and checked and cleared in onResume once premium is
     * really active.
     */
    private boolean premiumUnlocked = false;

    /**
     * Works out which term IDs the pager may page through, and where the tapped term sits among
     * them. It opens the pager if the entry is reachable, or the upgrade dialog if it is not.
     */
    private void openTermDetail(int index) {
        prepareTermNavigation();
        // Access counts as granted while premium, or while the current time is before the stored
        // rewarded-video unlock deadline.
        boolean wasShownRewardedAds = AppPrefs.isPremium(this) || System.currentTimeMillis() < AppPrefs.getTermsUnlockedTill(this);
        if (wasShownRewardedAds || ((WordEntry) results.get(index)).getProStatus() == 1) {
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
            // Finds the tapped term's place in the filtered list. Example: results A(status 1),
            // B(0), C(1) while locked gives wordList [A, C], and tapping C gives 1. With no break,
            // the last matching ID wins.
            int catViewIndex = 0;
            for (int i = 0; i < wordList.size(); i++) {
                if (((int) wordList.get(i)) == ((WordEntry) results.get(index)).getId()) {
                    catViewIndex = i;
                }
            }
            // The keyboard is hidden before the new screen covers the input.
            InputMethodManager imm = (InputMethodManager) getSystemService(SearchActivity.this.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
            Intent intent = new Intent(SearchActivity.this, CubeViewActivity.class);
            intent.putExtra("fromsearch", true);
            intent.putExtra("termpos", catViewIndex);
            intent.putExtra("showContributeIcon", true);
            intent.putExtra("wordIds", wordList);
            intent.putExtra("catname", "Search Result");
            startActivity(intent);
            AnalyticsHelper.getInstance(this).logSelectContent("user_action", "term detail clicked", "from search");
        } else {
            // Locked entry: premium leads to PremiumActivity, while the video path goes through
            // the rewarded-ads manager.
            new AlertDialog.Builder(this)
                    .setMessage(getString(ResourceIdsD.premiumDialogMessage))
                    .setTitle(Html.fromHtml("<b>" + getString(ResourceIdsD.premiumDialogTitle) + "</b>"))
                    .setPositiveButton(getString(ResourceIdsD.premiumDialogButton), (dialog, which) -> onPremiumClicked(dialog, which))
                    .setNegativeButton(getString(ResourceIdsD.watchVideoButton), (dialog, which) -> onWatchAdClicked(dialog, which)).show();
        }
    }

    /**
     * The flag is set right after launching the premium screen, whether or not a purchase follows.
     * onResume only acts on it when AppPrefs reports premium.
     */
    private void onPremiumClicked(DialogInterface dialog, int which) {
        if (AppUtils.isNetworkAvailable(SearchActivity.this, Boolean.TRUE, null)) {
            Intent intent = new Intent(this, PremiumActivity.class);
            intent.putExtra("title", "Term Premium");
            intent.putExtra("fromPage", "Term Detail Page");
            startActivity(intent);
            premiumUnlocked = true;
            AnalyticsHelper.getInstance(this).logSelectContent("user_action", "premium clicked", "from search");
        }
    }

    /**
     * The rewarded ad needs a network; without one only a toast is shown. A granted reward comes
     * back through onRewardedAdEnded.
     */
    private void onWatchAdClicked(DialogInterface dialog, int which) {
        if (AppUtils.isNetworkAvailable(this)) {
            System.out.println("RewardedAdsManager : call to load checkAndShowRewardedAd");
            rewardedAdsManager.checkAndShowRewardedAd(SearchActivity.this, this);
        } else
            AppUtils.showToast(this, getResources().getString(ResourceIdsD.noInternetMessage), Toast.LENGTH_SHORT);
    }

    private void onResultClicked(View view, int index) {
        selectedPosition = index;
        // The click count is persisted, so it carries over between screens and sessions until an
        // ad is actually shown.
        int t = AppPrefs.getTermClickCount(SearchActivity.this) + 1;
        AppPrefs.setTermClickCount(SearchActivity.this, t);
        // Non-premium users get an interstitial ad every fifth opened result
        if (!AppPrefs.isPremium(this) && AppUtils.isNetworkAvailable(this)) {
            // The ad is only loaded when a network is available, but the show attempt below does
            // not depend on the network.
            if (AppPrefs.getTermClickCount(SearchActivity.this) >= 5)
                loadInterstitialAd();
        }
        if (!AppPrefs.isPremium(this) && AppPrefs.getTermClickCount(SearchActivity.this) >= 5) {
            // If the ad shows, the count resets to 0 and the detail is not opened here; onAdClosed
            // opens it for the remembered position. If the ad fails to show, the count stays at 5
            // or more, so the next tap tries again.
            if (showInterstitialAd(this)) {
                AppPrefs.setTermClickCount(SearchActivity.this, 0);
            } else {
                openTermDetail(selectedPosition);
            }
        } else {
            openTermDetail(selectedPosition);
        }
    }

    private void onContributeClicked(View view) {
        AnalyticsHelper.getInstance(this).logSelectContent("user_action", "Contribute clicked", "from search");
        Intent intent = new Intent(SearchActivity.this, ContributeActivity.class);
        intent.putExtra("wordName", binding.searchInput.getText().toString());
        intent.putExtra("fromPage", "Search Page");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Runs a capped search and swaps the list for the empty view when there are no matches. A new
     * adapter is built on every call, passing the query and a click handler that captures the
     * adapter position.
     */
    private void searchTerms(String query) {
        searchQuery = query;
        // One package variant limits the search to a category stored in preferences, with 16 as
        // the default when none is saved.
        if (getPackageName().equalsIgnoreCase("com.ma.ld.dict.ingredients")) {
            prefs = getSharedPreferences("myPref", MODE_PRIVATE);
            int cat = prefs.getInt("user_pref_food", 16);
            results = DictionaryManager.getInstance().searchTermsByCategory(query, cat, maxResults);
        } else
            results = DictionaryManager.getInstance().searchTerms(query, maxResults);
        if (results.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.resultList.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.resultList.setVisibility(View.VISIBLE);
            binding.resultList.setAdapter(new SearchAdapter(this, results, query, (view, position) -> onResultClicked(view, position)));
        }
    }

    /**
     * Dims the background image to 0.3 alpha in dark mode and keeps 1.0 in light mode. With the
     * system-default setting, it follows the night bits of the configuration, and an undefined
     * night mode leaves the alpha unchanged.
     */
    private void applyTheme(SharedPreferences prefs) {
        if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            binding.backgroundImage.setAlpha(0.3F);
        } else if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            binding.backgroundImage.setAlpha(1.0F);
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                binding.backgroundImage.setAlpha(0.3F);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                binding.backgroundImage.setAlpha(1.0F);
            }
        }
    }

    @Override
    public void onRewardedAdEnded(boolean refresh) {
        if (refresh) {
            if (binding.searchInput != null && binding.searchInput.getText().toString().trim().length() > 0) {
                searchTerms(binding.searchInput.getText().toString().trim());
            } else binding.resultList.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init();
        // A launch state of 0 means the app was not started through the splash flow. The app is
        // restarted and the method returns before the layout is set, so binding stays null.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(SearchActivity.this);
            this.finish();
            return;
        }
        try {
            AnalyticsHelper.getInstance(this).logCustomEvent("Search Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_search);
        setupActionBar("Search", null, null, true);
        binding.searchInput.requestFocus();
        binding.resultList.setHasFixedSize(false);
        // A grid with a span of 1 lays the results out as a single column.
        binding.resultList.setLayoutManager(new GridLayoutManager(this, 1));
        ProgressDialog progressDialog = null;
        // The progress dialog theme follows the same dark, light or system-default rule as
        // applyTheme.
        if (getAppPreferences(SearchActivity.this).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme :  dark theme");
            progressDialog = new ProgressDialog(SearchActivity.this, StyleIds.darkDialogTheme);
        } else if (getAppPreferences(SearchActivity.this).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            progressDialog = new ProgressDialog(SearchActivity.this, StyleIds.lightDialogTheme);
        } else {
            System.out.println("Theme : system default");
            if ((getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                progressDialog = new ProgressDialog(SearchActivity.this, StyleIds.darkDialogTheme);
            } else {
                // Night off, or a device that reports no night mode at all.
                System.out.println("Theme : system default : light theme");
                progressDialog = new ProgressDialog(SearchActivity.this, StyleIds.lightDialogTheme);
            }
        }
        progressDialog.setMessage(getResources().getString(ResourceIdsD.loading));
        progressDialog.setCancelable(false);
        fromPage = getIntent().getStringExtra("fromPage");
        // A missing extra becomes an empty string, so later string use does not meet a null.
        if(fromPage==null) fromPage = "";
        binding.contributeButton.setOnClickListener(view -> onContributeClicked(view));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit runs a full search on the trimmed text; whitespace-only input is
                // treated as empty.
                if (binding.searchInput.getText().toString().trim().length() > 0) {
                    binding.clearButton.setVisibility(View.VISIBLE);
                    searchTerms(binding.searchInput.getText().toString().trim());
                } else {
                    binding.clearButton.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                    binding.resultList.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires onTextChanged with blank input before the views here
                // are hidden.
                binding.searchInput.setText("");
                binding.clearButton.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
                binding.resultList.setVisibility(View.GONE);
            }
        });
        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        applyTheme(prefs);
    }

    @Override
    protected void onPause() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupActionBar(this, ResourceIds.container);
        // The search only reruns after the premium screen was opened and premium is now confirmed,
        // so newly unlocked rows appear. The flag is cleared so this happens once.
        if(premiumUnlocked && AppPrefs.isPremium(this)){
            premiumUnlocked = false;
            if (binding.searchInput != null && binding.searchInput.getText().toString().trim().length() > 0) {
                searchTerms(binding.searchInput.getText().toString().trim());
            }
        }
        // restartRequired comes from the base class; the screen is recreated with its original
        // intent.
        if (restartRequired) {
            restartRequired = false;
            finish();
            startActivity(getIntent());
        }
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
    public void onAdClosed(boolean isReward) {
        if (isReward) {
            openTermDetail(selectedPosition);
        }
    }
}
