/*
 * Acts as the base activity the screens extend. A screen calls setupActionBar, first with a
 * toolbar id and then with a title, or calls setupToolbarWithDrawer on the home screen. The base
 * then handles the drawer, the options menu, banners, interstitials and sign-in. onCreate and
 * loadBannerAd check AppPrefs.isPremium before loading ads. One interstitial is held in a field,
 * shown once by showInterstitialAd and reloaded when it closes. requestSignIn and refreshLogin
 * write the login state to the "myPref" preferences and set restartRequired for the subclass.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseUser;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.GlobalApplication;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ads.RewardedAdsManager;
import app.listeners.SignInListener;
import app.notify.util.UserDataRepository;
import app.storage.AppUtils;
import listeners.InterstitialCallback;
import preferences.AppPrefs;

/**
 * The base of the app's screens: the toolbar and its title, the action bar items, the home
 * screen's drawer, the ads (a banner, interstitials and rewarded videos for users without
 * premium) and the Firebase sign-in.
 */
public class ActionBarImplementation extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, SignInListener {

    private static final String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    /**
     * Passed with startActivityForResult, so the sign-in result comes back to onActivityResult
     * under this code.
     */
    private static final int SIGN_IN_REQUEST_CODE = 2145;

    /** The screens the drawer's items open. */
    private static final Map<Integer, Class<?>> DRAWER_SCREENS = new HashMap<>();

    static {
        // Filled once when the class loads. onNavigationItemSelected only opens items that have an
        // entry here, so a new drawer item needs one.
        DRAWER_SCREENS.put(R.id.nav_games, QuickGuideActivity.class);
        DRAWER_SCREENS.put(R.id.nav_quiz, MainQuizSelectionActivity.class);
        DRAWER_SCREENS.put(R.id.nav_edubank, SelectQuizTypeAndCatActivity.class);
        DRAWER_SCREENS.put(R.id.nav_potpourri, PotpourriActivity.class);
        DRAWER_SCREENS.put(R.id.nav_features, UspFeaturesActivity.class);
        DRAWER_SCREENS.put(R.id.nav_more_games, MoreGameActivity.class);
        DRAWER_SCREENS.put(R.id.nav_quotes, TopicsListActivity.class);
        DRAWER_SCREENS.put(R.id.nav_frequency_wavelength, FrequencyWavelengthCalActivity.class);
        DRAWER_SCREENS.put(R.id.nav_horsepower_watt, HorsePowerWattCal.class);
        DRAWER_SCREENS.put(R.id.nav_horsepower, HorsepowerCalActivity.class);
        DRAWER_SCREENS.put(R.id.nav_milling_speed, MillingSpeedCalActivity.class);
        DRAWER_SCREENS.put(R.id.nav_ohm_law, OhmLawCalActivity.class);
        DRAWER_SCREENS.put(R.id.nav_power_factor, PowerFactorCal.class);
        DRAWER_SCREENS.put(R.id.nav_resistor_colour_code, ResistanceColorCodeCalActivity.class);
        DRAWER_SCREENS.put(R.id.nav_torque_power, TorquePowerCalActivity.class);
        DRAWER_SCREENS.put(R.id.nav_velocity_of_sound, VelocityOfSoundCalActivity.class);
        DRAWER_SCREENS.put(R.id.nav_voltage_current_power, VolCurPowActivity.class);
    }

    /**
     * Static, so every screen shares this one manager, created when the class loads.
     */
    public static RewardedAdsManager rewardedAdsManager = new RewardedAdsManager();

    /** Whether the action bar shows the search item. */
    protected boolean showSearch = false;
    /** Whether the action bar shows its other item (back to the home screen). */
    protected boolean showOptionsMenu = false;
    /** Set when the login changed; a screen that shows the user's data rebuilds itself on resume. */
    protected boolean restartRequired = false;

    /**
     * Set only by setupToolbarWithDrawer. Until then onNavigationItemSelected has no drawer to
     * close.
     */
    private DrawerLayout drawerLayout;
    /**
     * Kept so that a later setupToolbarWithDrawer can detach the old toggle from its drawer.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Null until a load succeeds, after a failed load, and right after an ad is shown. A non-null
     * value is an ad that has not been shown yet.
     */
    private InterstitialAd interstitialAd;

    /** The app's preferences file, "myPref", which also holds the theme ("SYSTEMDEFAULT"). */
    public static SharedPreferences getAppPreferences(Context context) {
        // Any Context gives the same private file, so static callers and activities share keys
        // such as is_firebase_login.
        return context.getSharedPreferences("myPref", MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Premium users skip the load, so for them interstitialAd starts out null.
        if (!AppPrefs.isPremium(this)) {
            loadInterstitialAd();
        }
    }

    /**
     * Makes the toolbar with the given id (in the activity's layout) this screen's action bar.
     */
    public void setupActionBar(Activity activity, int toolbarId) {
        // Must run before the four-argument setupActionBar, which does nothing while
        // getSupportActionBar returns null.
        setSupportActionBar((Toolbar) activity.findViewById(toolbarId));
    }

    /**
     * Sets the screen's title and subtitle, and shows the up button (with homeIcon, or the
     * standard arrow when it is null) when showHomeAsUp is set.
     */
    public void setupActionBar(String title, String subtitle, Drawable homeIcon, boolean showHomeAsUp) {
        setTitle(title);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
            actionBar.setHomeAsUpIndicator(homeIcon);
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    /**
     * The home screen's toolbar, with the button that opens the drawer and the drawer's items.
     */
    public void setupToolbarWithDrawer(String title, Toolbar toolbar, DrawerLayout drawer, boolean showDrawerButton,
                                       NavigationView navigationView) {
        setSupportActionBar(toolbar);
        setTitle(title);
        // Detaches the toggle from an earlier call, so a second call does not leave two listeners
        // on the drawer.
        if (drawerToggle != null) {
            drawer.removeDrawerListener(drawerToggle);
        }
        drawerLayout = drawer;
        // The toggle links the toolbar's navigation button to the drawer. The two strings describe
        // the open and close actions for accessibility.
        drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerToggle.setDrawerIndicatorEnabled(showDrawerButton);
        drawer.addDrawerListener(drawerToggle);
        // Makes the indicator match whether the drawer is open at this moment.
        drawerToggle.syncState();
        // Clears the menu before inflating, so repeated calls do not add the items twice.
        navigationView.getMenu().clear();
        navigationView.inflateMenu(R.menu.drawer_menu);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * A drawer item opens its section; every screen gets the item's title as "title".
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Example: nav_ohm_law maps to OhmLawCalActivity. An id with no entry returns false, so
        // the selection is reported as not handled.
        Class<?> screen = DRAWER_SCREENS.get(item.getItemId());
        if (screen == null) {
            return false;
        }
        Intent intent = new Intent(this, screen);
        intent.putExtra("title", item.getTitle().toString());
        // Every drawer screen is told it was opened from Home.
        intent.putExtra("fromPage", "Home");
        if (item.getItemId() == R.id.nav_quotes) {
            // The quotes item lists the topics of the Quotes data set
            intent.putExtra("data_set_name_usp_list", "Quotes");
            intent.putExtra("topics_list_title", item.getTitle().toString());
        }
        startActivity(intent);
        // Closes the drawer after starting the screen, so it is shut when the user comes back.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.screen_options, menu);
        // The flags are read only when the menu is created. A subclass sets them before that, or
        // the menu must be recreated for a change to show.
        menu.findItem(R.id.action_search).setVisible(showSearch);
        menu.findItem(R.id.action_home).setVisible(showOptionsMenu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button behaves like back.
            onBackPressed();
        } else if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, SearchActivityToefl.class));
        } else if (item.getItemId() == R.id.action_home) {
            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TOP with SINGLE_TOP returns to a running HomeActivity, finishing the screens
            // above it, instead of stacking a new one.
            startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else {
            // Items not matched above go to the superclass, which decides the return value.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Shows a banner in the container with the given id, for users without premium.
     */
    public void loadBannerAd(Activity activity, int containerId) {
        ViewGroup container = activity.findViewById(containerId);
        // Empties the container before the premium check, so any earlier banner is gone for
        // premium users and not stacked for others.
        container.removeAllViews();
        if (AppPrefs.isPremium(activity)) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        container.addView(adView);
        // Requests the ad only after the view is in the container.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads the interstitial that showInterstitialAd shows next.
     */
    public void loadInterstitialAd() {
        // The load is asynchronous, so until onAdLoaded runs, showInterstitialAd still sees null
        // and returns false.
        InterstitialAd.load(this, INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    /**
     * Shows the loaded interstitial and returns true; the callback is told when it is closed.
     * Without a loaded ad it returns false, the callback is not called, and the next ad is
     * loaded.
     */
    public boolean showInterstitialAd(final InterstitialCallback callback) {
        // With no ad ready, it starts a load so that a later call can succeed.
        if (interstitialAd == null) {
            loadInterstitialAd();
            return false;
        }
        // The callback is attached before show so the dismissal is caught. On dismissal it reports
        // true to the caller and starts the next load.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed(true);
                loadInterstitialAd();
            }
        });
        interstitialAd.show(this);
        // Drops the reference so the same ad is not shown twice. The next ad comes from the load
        // started when this one is dismissed.
        interstitialAd = null;
        return true;
    }

    /**
     * Shows the image at baseUrl + path, fetched over the network; offline, or when the fetch
     * fails, a plain placeholder shows.
     */
    public static void loadImageFromUrl(Context context, final String baseUrl, final String path, final ImageView imageView) {
        // When offline it sets the placeholder at once and starts no thread.
        if (!AppUtils.isNetworkAvailable(context)) {
            imageView.setImageResource(R.drawable.placeholder_image);
            return;
        }
        // The download runs on a separate thread because Android does not allow network reads on
        // the main thread.
        new Thread(() -> {
            Bitmap bitmap = null;
            // try-with-resources closes the stream whether decoding succeeds or throws.
            try (InputStream input = new URL(baseUrl + path).openStream()) {
                bitmap = BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An effectively final copy, so the lambda below can capture it.
            final Bitmap image = bitmap;
            // post runs the update on the UI thread, the only thread that may touch the ImageView.
            imageView.post(() -> {
                if (image != null) {
                    imageView.setImageBitmap(image);
                } else {
                    imageView.setImageResource(R.drawable.placeholder_image);
                }
            });
        }).start();
    }

    /**
     * Closes the keyboard before a term's screen opens.
     */
    public void prepareTermNavigation() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The decor view's window token identifies this screen's window. Flags 0 hide the keyboard
        // however it was opened.
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public void startIntent(Intent intent, boolean shouldFinish) {
        startActivity(intent);
        // Finishing after the start takes this screen off the back stack, so back from the new
        // screen skips it.
        if (shouldFinish) {
            finish();
        }
    }

    /**
     * Asks for a rating on the Play Store and returns true; offline there is no asking and it
     * returns false.
     */
    public boolean shouldShowRatePrompt(final Activity activity) {
        // Returns before building the dialog, so offline users see nothing.
        if (!AppUtils.isNetworkAvailable(activity)) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    // Only "rate now" records the rating as done, and it does so before the store
                    // opens. "Later" just dismisses the dialog.
                    AppPrefs.setRatingDone(activity);
                    AppUtils.openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                })
                .setNegativeButton(R.string.later, (dialog, which) -> dialog.dismiss())
                .show();
        // Returns true as soon as the dialog is shown, before the user has answered.
        return true;
    }

    /**
     * Offers the Firebase sign-in (for the Edubank); "Sign in" goes on to requestSignIn.
     */
    public void showFirebaseSignInDialog(boolean cancelable) {
        // With cancelable false, back and outside taps cannot dismiss the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.sign_in_title)
                .setMessage(R.string.sign_in_edubank_message)
                .setPositiveButton(R.string.sign_in, (dialog, which) -> requestSignIn(null, true))
                .setNegativeButton(R.string.later, (dialog, which) -> dialog.dismiss())
                .setCancelable(cancelable)
                .show();
    }

    /**
     * Starts the given sign-in screen, for a result (request code 2145) when forResult is set.
     * Without one, the user signed in with Firebase on this device, if any, is taken at once.
     */
    @Override
    public void requestSignIn(Intent signInIntent, boolean forResult) {
        if (signInIntent == null) {
            // A null intent reads the current Firebase user instead, and forResult is then
            // ignored. This is the path the sign-in dialog takes.
            refreshLogin();
        } else if (forResult) {
            startActivityForResult(signInIntent, SIGN_IN_REQUEST_CODE);
        } else {
            startActivity(signInIntent);
        }
    }

    /**
     * Stores who is signed in with Firebase now ("is_firebase_login" and the e-mail address).
     */
    public void refreshLogin() {
        FirebaseUser user = AppUtils.getSignedInUser();
        // Stores false when nobody is signed in, so the flag always reflects the latest check.
        getAppPreferences(this).edit().putBoolean("is_firebase_login", user != null).apply();
        if (user != null) {
            AppPrefs.setUserEmail(this, user.getEmail());
            // The language comes from the default locale, for example "en".
            UserDataRepository.saveUserBasicInfo(user, getString(R.string.app_name), Locale.getDefault().getLanguage(), null);
            UserDataRepository.loadInAppPurchases(this);
        }
        // Set even when no user was found, so the subclass rebuilds after every refresh.
        restartRequired = true;
    }

    /**
     * Called when Firebase has no user: with clearLogin the stored login is dropped, and the
     * Edubank counts as not synced.
     */
    public void handleMissingUser(boolean clearLogin) {
        // With clearLogin false the method changes nothing.
        if (clearLogin) {
            getAppPreferences(this).edit().putBoolean("is_firebase_login", false).apply();
            GlobalApplication.isEdubankSynced = false;
        }
    }
}
