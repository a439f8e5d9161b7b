/*
 * Shows a category's terms in a swipeable pager. onCreate first checks the splash start state, and
 * if that closes the screen for a restart it builds nothing. Otherwise initViews creates the view
 * model with this activity as its TermsCallback, inflates the binding and loads data from the
 * launching intent. The callback methods toggle the progress bar, close the screen, build the
 * pager and apply a numbered background colour set. One TermClickHandler is shared by the view
 * model, the binding and setupPager, which opens the pager at that handler's currentPosition.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.ui.SubCategoryPagerAdapter;

import app.notify.util.AnalyticsHelper;

import bindings.ActivityTermsToeflBinding;

import callbacks.TermsCallback;

import com.seltavik.ld.dict.archit.SplashActivity;

import factories.TermsViewModelFactory;

import handlers.TermClickHandler;

import resources.Colors;
import resources.Ids;
import resources.Layouts;

import app.terms.TermLoaderViewModel;

import app.storage.AppUtils;

/**
 * Implements TermsCallback, so the view model factory and the layout binding both receive this
 * activity and can call back into it.
 */
public class TermsActivityToefl extends ActionBarImplementation implements TermsCallback {

    /**
     * Declare variables here
     */
    public TermLoaderViewModel viewModel;
    /**
     * Set only in initViews. Every callback that touches views reads this field, so callbacks
     * assume initViews has already run.
     */
    private ActivityTermsToeflBinding binding;
    /**
     * Created once per initViews. The same instance goes to viewModel.load and to the binding, and
     * setupPager reads its currentPosition.
     */
    private TermClickHandler clickHandler;

    /**
     * Initialize the views
     */
    private void initViews() {
        // The factory is given this activity as well as the application, which is how the view
        // model gets its callback target.
        viewModel = new ViewModelProvider(this, new TermsViewModelFactory(getApplication(), this)).get(TermLoaderViewModel.class);
        // The layout is inflated before viewModel.load. Any callback made during loading therefore
        // finds binding already set.
        binding = DataBindingUtil.setContentView(this, Layouts.activity_terms_toefl);
        clickHandler = new TermClickHandler();
        // initialize the view model
        viewModel.load(this, this, this.getIntent(), clickHandler);
        // set action bar
        setupActionBar(this, Ids.toolbar);
        binding.setViewModel(viewModel);
        binding.setCallback(this);
        binding.setClickHandler(clickHandler);
    }

    /**
     * Restarts the app and closes this screen
     * if the splash screen has not set its start state
     */
    private void redirectIfNotInitialized() {
        // This runs before the start-state check on every creation.
        AppUtils.init();
        // A start state of 0 triggers a restart; onCreate then returns before initViews.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
        }
    }

    /**
     * Applies the dark, light or system default theme to the layouts
     */
    private void applyTheme(SharedPreferences preferences) {
        // The preference defaults to "SYSTEMDEFAULT" when it is unset, so a missing value falls
        // through to the system-night branch. The comparison ignores case.
        if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            // In dark mode both layouts get a plain colour, replacing the term background that
            // setBackgroundColor set just before.
            binding.mainLayout.setBackgroundColor(getResources().getColor(Colors.dark_background));
            binding.contentLayout.setBackgroundColor(getResources().getColor(Colors.dark_background));
        } else if (preferences.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            // Light mode changes nothing, so the term colour set earlier stays.
            System.out.println("Theme : light theme");
        } else {
            System.out.println("Theme : system default");
            // The night bits of uiMode are masked out. A value that is neither NIGHT_YES nor
            // NIGHT_NO leaves the background unchanged.
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                binding.mainLayout.setBackgroundColor(getResources().getColor(Colors.dark_background));
                binding.contentLayout.setBackgroundColor(getResources().getColor(Colors.dark_background));
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
            }
        }
    }

    /**
     * Makes the progress bar visible / invisible
     */
    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so the hidden bar takes no layout space.
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Finish the screen
     */
    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * Sets up the pager of terms
     */
    @Override
    public void setupPager() {
        FragmentManager fm = getSupportFragmentManager();
        // The adapter is built from the view model's current terms, premium flag and category
        // name, so the view model must be loaded before this is called.
        SubCategoryPagerAdapter adapter = new SubCategoryPagerAdapter(fm, viewModel.terms, viewModel.isPremium, viewModel.catName);
        binding.viewPager.setAdapter(adapter);
        // Opens the pager at the page the click handler recorded. Example: currentPosition 3 shows
        // the fourth term first.
        binding.viewPager.setCurrentItem(clickHandler.currentPosition);
    }

    /**
     * Overridden methods begin here
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the start state is 0, this calls finish(), and isFinishing() below becomes true.
        redirectIfNotInitialized();
        if (isFinishing()) {
            return;
        }
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // set value to title bar
        setupActionBar(AppUtils.capitalize(viewModel.catName), null, null, true);
    }

    @Override
    protected void onStart() {
        try {
            // Exceptions from the analytics call are caught and printed, so a logging failure does
            // not stop the screen from starting.
            AnalyticsHelper.getInstance(this).logCustomEvent("Terms Page " + viewModel.catName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Interface implementation methods begin here...
     */

    @Override
    public void setBackgroundColor(int colorSet) {
        int colorId;
        // Sets 1 to 8 each map to their own colour. Any other value, for example 0 or 9, falls
        // back to set 1.
        switch (colorSet) {
            case 1:
                colorId = Colors.term_background_1;
                break;
            case 2:
                colorId = Colors.term_background_2;
                break;
            case 3:
                colorId = Colors.term_background_3;
                break;
            case 4:
                colorId = Colors.term_background_4;
                break;
            case 5:
                colorId = Colors.term_background_5;
                break;
            case 6:
                colorId = Colors.term_background_6;
                break;
            case 7:
                colorId = Colors.term_background_7;
                break;
            case 8:
                colorId = Colors.term_background_8;
                break;
            default:
                colorId = Colors.term_background_1;
        }
        // The resource id is applied to both layouts before applyTheme runs, so the theme has the
        // last say in dark mode.
        binding.mainLayout.setBackgroundResource(colorId);
        binding.contentLayout.setBackgroundResource(colorId);
        SharedPreferences preferences = ActionBarImplementation.getAppPreferences(this);
        applyTheme(preferences);
    }
}
