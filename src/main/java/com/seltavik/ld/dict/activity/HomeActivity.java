package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import billing.BillingListener;

import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.services.SavePendingContributionToFirebase;
import com.google.firebase.auth.FirebaseAuth;

import databinding.ActivityHomeBinding;

import factory.FeaturedViewModelFactory;

import listeners.FeaturedListener;
import listeners.HoldListener;
import listeners.InterstitialCallback;
import listeners.PremiumListener;

import app.model.Category;

import app.callback.PurchaseCallback;

import app.notify.util.AnalyticsHelper;
import app.notify.util.DialogAlarmScheduler;
import app.notify.util.UserDataRepository;
import app.notify.util.WordOfTheDayScheduler;

import preferences.AppPrefs;

import resources.LayoutIds;
import resources.MenuIds;
import app.resources.ResourceIds;
import resources.StringIds;

import app.storage.AppUtils;
import app.storage.DataManager;

import app.terms.FeaturedAppsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home screen. It shows the featured categories from FeaturedAppsViewModel and drives the
 * navigation drawer. On Android 13+ it asks once for notification permission for word-of-the-day
 * alerts.
 */
public class HomeActivity extends ActionBarImplementation implements FeaturedListener, PremiumListener, BillingListener, PurchaseCallback {
    private ActivityHomeBinding binding;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private FeaturedAppsViewModel viewModel;
    private boolean bannerAdsRefreshRequested = false;
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires. The user's answer is delivered to
     * handleNotificationPermissionResult.
     */
    private ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> handleNotificationPermissionResult(isGranted));

    /**
     * The order matters. The view model must exist before binding.setViewModel. Prefs must be
     * loaded before openWordOfDayDetail and the permission check, because both read them.
     */
    private void setupViews() {
        viewModel = new ViewModelProvider(this,
                new FeaturedViewModelFactory(getApplication(), this)).get(FeaturedAppsViewModel.class);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityHome);
        binding.setViewModel(viewModel);
        binding.drawerContent.navigationView.setNavigationItemSelectedListener(this);
        binding.recyclerView.setHasFixedSize(false);

        // Mode 0 is a private prefs file. HomonymMultipleQuizActivity reads "ispremium" and
        // "screenWidth" from the same "myPref" file.
        prefs = getSharedPreferences("myPref", 0);
        prefsEditor = prefs.edit();

        loadBannerAd(this, ResourceIds.banner_container);
        checkPendingPurchases();

        viewModel.initialize(this);
        observeViewModel(viewModel);

        openWordOfDayDetail();

        AppUtils.getBillingManager(this).connectBilling(this);

        // POST_NOTIFICATIONS is only a runtime permission from API 33, so older devices skip this
        // block.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // The flag is written two seconds after the dialog appears, and again by either
                // dialog button. So the rationale dialog appears on one launch only.
                if(!prefs.getBoolean("is_alert_dialog_notification_show", false)) {
                    showNotificationPermissionDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            prefsEditor.putBoolean("is_alert_dialog_notification_show", true).apply();
                        }
                    }, 2000);
                }
            }else{
                // The permission is already granted, so the flag is set now. The dialog then never
                // appears later, even if the user revokes the permission.
                prefsEditor.putBoolean("is_alert_dialog_notification_show", true).apply();
            }
        }
    }


    /**
     * When launched from a word-of-the-day notification while "wod_show" is unset, this opens
     * CubeViewActivity straight on that word. A missing "wordsid" opens word id 0.
     */
    private void openWordOfDayDetail() {


        if (getIntent().getBooleanExtra("fromWOD", false) && !prefs.getBoolean("wod_show", false)) {
            Intent intent = new Intent(this, CubeViewActivity.class);
            int wordId = getIntent().getIntExtra("wordsid", 0);
            intent.putExtra("selectedWordId", wordId);
            intent.putExtra("fromWOD", true);
            intent.putExtra("catname", getString(StringIds.wodCategoryName));
            // A one-element list with "termpos" 0 makes the detail screen start and stay on this
            // single word.
            intent.putExtra("wordIds", new ArrayList<>(Arrays.asList(wordId)));
            intent.putExtra("termpos", 0);
            startActivity(intent);
            AnalyticsHelper.getInstance(this).logSelectContent("user_action", "term detail clicked", "from WOD");
        }

    }

    /**
     * Both outcomes set "wod_call_for_first_time". Only a grant reschedules the daily
     * notifications.
     */
    private void handleNotificationPermissionResult(boolean isGranted) {
        if (isGranted) {
            // Permission granted - schedule the daily word notifications
            AppPrefs.setNotificationsAllowed(this, true);
            prefsEditor.putBoolean("wod_call_for_first_time", true).apply();
            WordOfTheDayScheduler scheduler=new WordOfTheDayScheduler(this);;
            scheduler.reschedule();
            new DialogAlarmScheduler(this, true).scheduleAlarm();
        } else {
            // Permission denied - Handle the case where the user denies the notification permission
            AppPrefs.setNotificationsAllowed(this, false);
            prefsEditor.putBoolean("wod_call_for_first_time", true).apply();
        }
    }


    /**
     * A null list is ignored, so the items already shown stay in place.
     */
    private static void updateViewModelList(FeaturedAppsViewModel viewModel, List list) {
        if (list != null) {
            viewModel.setItems(list);
        }
    }

    private static void dismissDialog(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    private void allowNotificationPermission(android.content.DialogInterface dialog, int which) {
        // The system prompt answers asynchronously through handleNotificationPermissionResult.
        notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
        prefsEditor.putBoolean("is_alert_dialog_notification_show", true).apply();
    }
    /**
     * Cancel follows the same path as a system denial, then points the user to the phone settings.
     */
    private void declineNotificationPermission(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
        AppPrefs.setNotificationsAllowed(this, false);
        prefsEditor.putBoolean("wod_call_for_first_time", true).apply();
        showNotificationSettingsDialog();
        prefsEditor.putBoolean("is_alert_dialog_notification_show", true).apply();
    }

    /**
     * A null category does nothing. CLEAR_TOP|SINGLE_TOP reuses a TermsActivityToefl already in
     * the task and clears any activities above it.
     */
    private void openTermsActivity(Category category) {
        if (category != null) {
            Intent i1 = new Intent(getApplicationContext(), TermsActivityToefl.class);
            i1.putExtra("catname", category.getName().trim());
            i1.putExtra("catid", category.getId());
            i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i1);
            viewModel.isExpanded=false;
        }
    }

    private void checkSplashState() {
        AppUtils.init();

        // A launchState of 0 sends the user to the splash screen and closes this activity.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
        }
    }

    private void observeViewModel(FeaturedAppsViewModel viewModel) {
        // Each category list from getCategories replaces the view model items. Null lists are
        // skipped.
        viewModel.getCategories().observe(this, categoryList -> updateViewModelList(viewModel, (List) categoryList));
    }

    private void showNotificationSettingsDialog() {
        new android.app.AlertDialog.Builder(this)
                .setMessage("Notification permission can be enabled from phone settings page to get daily updates.")
                .setPositiveButton("OK", (dialog, which) -> dismissDialog(dialog, which))
                .setCancelable(false)
                .show();
    }
    /**
     * Non-cancelable, so the dialog can only close through Allow or Cancel. Both handlers set
     * "is_alert_dialog_notification_show".
     */
    private void showNotificationPermissionDialog() {
        new android.app.AlertDialog.Builder(this)
                .setMessage("Notification permission is required for daily updates.")
                .setPositiveButton("Allow", (dialog, which) -> allowNotificationPermission(dialog,which))
                .setNegativeButton("Cancel", (dialog, which) -> declineNotificationPermission(dialog,which))
                .setCancelable(false)
                .show();
    }


    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List purchases) {
        UserDataRepository.storeSubscriptionsOnFirebase(purchases);
    }

    @Override
    public void getInAppDataFromBillingClient() {
        AppUtils.getBillingManager(this).connectBilling(this);
    }

    /**
     * Uploads any stored pending contributions. It then finalises a pending purchase only when it
     * is marked successful. Otherwise the pending flag stays set for the next call.
     */
    public void checkPendingPurchases() {
        if (AppUtils.hasPendingContributions(this)) {
            List pending = DataManager.getInstance().getPendingContributions();

            System.out.println(("Split check : " + pending.size()));
            if (pending.size() > 0) {
                System.out.println(("Split check : " + pending.size()));
                SavePendingContributionToFirebase.savePendingContributions(this, pending, new android.content.Intent(this, SavePendingContributionToFirebase.class));
                System.out.println(("Split check : " + pending.size()));
            }
        }
        if (AppPrefs.hasPendingPurchase(this)) {
            if (AppPrefs.isPurchaseSuccessful(this)) {
                AppPrefs.setPurchaseCompleted(this, true);
                AppPrefs.setPurchasePending(this, false);
                AppUtils.trackEvent(this, "After Purchase");
            }
        }
    }

    @Override
    public void refreshBannerAds() {
        bannerAdsRefreshRequested = true;
        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from home");
        // Reruns the resume steps on the UI thread, which reloads the banner and rebuilds the
        // toolbar.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onResume();
            }
        });
    }

    /**
     * Non-premium users get an interstitial once the counter reaches 4. Example: taps 1 through 4
     * raise the counter from 0 to 4, and tap 5 tries the ad. The counter resets only if the ad
     * actually showed, and the category then opens on dismissal. If the ad fails to show, every
     * later tap retries it.
     */
    @Override
    public void onTermsClicked(Category category, View view) {
        boolean checkIsPremium = prefs.getBoolean("ispremium", false);
        if (!checkIsPremium) {
            int interCount = prefs.getInt("for_terms_interstitial_counter", 0);
            boolean isShowing = false;
            if (interCount >= 4)  {
                isShowing = showInterstitialAd(new InterstitialCallback() {
                    @Override
                    public void onAdClosed(boolean isShowed) {
                        openTermsActivity(category);
                    }
                });
                if (isShowing) {
                    prefsEditor.putInt("for_terms_interstitial_counter", 0).apply();
                    return;
                }
            }
        }
        // Premium users also reach this increment, but they never see the ad.
        prefsEditor.putInt("for_terms_interstitial_counter", prefs.getInt("for_terms_interstitial_counter", 0) + 1).apply();
        // The view stays disabled while pressed, and the category opens only when the press ends.
        // This stops repeat opens during one press.
        AppUtils.attachHoldListener(view, new HoldListener() {
            @Override
            public void onHoldStart() {
                view.setEnabled(false);
            }

            @Override
            public void onHoldEnd() {
                view.setEnabled(true);
                openTermsActivity(category);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 306 is the request code that onBackPressed uses for AppExitActivity. Only RESULT_OK with
        // "is_to_app_exit" true sets "isAppStart" and closes home.
        if (requestCode == 306) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    boolean is_to_app_exit = data.getBooleanExtra("is_to_app_exit", false);
                    if (is_to_app_exit) {
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putBoolean("isAppStart", true);
                        edit.apply();
                        finish();
                    }
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = binding.drawerLayout;
        // Back goes to AppExitActivity with request code 306 unless this drawer check on
        // Gravity.START passes. The reply is handled in onActivityResult.
        if (drawer != null && drawer.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
        } else {
            startActivityForResult(new android.content.Intent(this, AppExitActivity.class), 306);
        }
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash check runs before setupViews, which a screen handed over to the splash skips.
        checkSplashState();
        if (isFinishing()) {
            return;
        }
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        android.view.MenuInflater inflater = getMenuInflater();
        inflater.inflate(MenuIds.homeMenu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == ResourceIds.searchMenuItem) {
            startActivity(new android.content.Intent(this, SearchActivityToefl.class));
        }
        // Always reports the item as handled. Search is the only item acted on here.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null user name hands off to handleMissingUser(true).
        if (AppUtils.getUserName() == null) {
            System.out.println("User Delete user name is null. from HomeActivity");
            handleMissingUser(true);
        } else {
            System.out.println("User Delete user name is not null. from HomeActivity");
            FirebaseAuth.getInstance().getCurrentUser().reload();
            UserDataRepository.checkUserDeleted(isUserDeleted -> {
                if (isUserDeleted) {
                    handleMissingUser(true);
                }
            });
        }
        // The toolbar, drawer listener and banner are rebuilt on every resume, and this activity
        // is registered as current.
        setupToolbarWithDrawer(getString(StringIds.homeTitle), (Toolbar) binding.toolbar, binding.drawerLayout, true, binding.drawerContent.navigationView);
        binding.drawerContent.navigationView.setNavigationItemSelectedListener(this);
        loadBannerAd(this, ResourceIds.banner_container);
        GlobalApplication.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onStart() {
        // Analytics failures are caught, so they never stop onStart.
        try {
            AnalyticsHelper.getInstance(this).logCustomEvent("Home Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onPremiumStatusChanged() {
        // A premium status change reconnects billing so purchase state is fetched again.
        AppUtils.getBillingManager(this).connectBilling(this);
    }

}
