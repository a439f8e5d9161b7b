/*
 * Shows one dictionary word's detail screen through data binding, driven by a WordDetailViewModel
 * that is built in onActivityCreated with this fragment passed in as its callbacks. The view model
 * calls back into the fragment to fill the expandable list, set toggle states and button alpha,
 * show add or remove snackbars, start a rewarded ad, and swap any of the three settings objects.
 * Each swap builds a new settings object from the current flags and rebinds it to the layout.
 * Sharing renders the capture layout to a JPEG on a background task and hands it, with a text
 * line, to a share chooser. onCreateView must run before onActivityCreated, because the binding it
 * creates is used there.
 */
package com.seltavik.ld.dict.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.GroupedExpandableAdapter;
import app.notify.util.AnalyticsHelper;

import bindings.DiceFragmentBinding;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.StaplesActivity;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.google.android.material.snackbar.Snackbar;

import factory.DiceViewModelFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import listeners.DiceFragmentCallbacks;
import listeners.RewardedAdListener;

import game.GameConfig;
import app.model.WordEntry;

import preferences.AppPrefs;

import app.resources.ResourceIdsA;
import app.resources.ResourceIdsD;

import settings.ActionControls;
import settings.IconSettings;
import settings.NavControls;

import app.storage.AppUtils;

import app.terms.WordDetailViewModel;

/**
 * Word detail screen. The view model drives it through DiceFragmentCallbacks and
 * RewardedAdListener, and the three settings objects it holds are bound into the layout.
 */
public class DiceFragment extends Fragment
        implements DiceFragmentCallbacks, TextToSpeech.OnInitListener, RewardedAdListener {

    /**
     * Created in onActivityCreated. onPause and onResume dereference it, so they rely on that step
     * having run first, which the fragment lifecycle order provides.
     */
    private WordDetailViewModel viewModel;

    /**
     * Inflated in onCreateView. Every callback and the share task reach views through it, so they
     * need the view hierarchy to exist.
     */
    private DiceFragmentBinding binding;

    /**
     * updateBackgroundSettings replaces this object rather than changing it, so the binding is
     * given the new instance each time.
     */
    private ActionControls backgroundSettings;

    /**
     * Replaced, not changed, by updateVisibilitySettings, which then rebinds it.
     */
    private NavControls visibilitySettings;

    /**
     * Replaced, not changed, by updateIconSettings, which then rebinds it.
     */
    private IconSettings iconSettings;

    /**
     * Captures the share layout as a bitmap and writes it to a JPEG off the main thread, then
     * opens a share chooser with the image and a text line. onPreExecute and onPostExecute run on
     * the main thread and bracket the capture: they hide and then restore the speak toggle, and
     * switch the drawing cache on and off.
     */
    public class ShareImageTask extends AsyncTask<Void, Void, File> {
        /**
         * The view that is rendered to a bitmap. It is set in onPreExecute and read by both later
         * steps.
         */
        private View shareView;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hidden only while the capture runs. onPostExecute makes it visible again.
            binding.speakToggle.setVisibility(View.GONE);
            shareView = binding.captureLayout;
            if (null == shareView) {

                Window rootWindow = getActivity().getWindow();

                View rootView = rootWindow.getDecorView().findViewById(android.R.id.content);
            }
            // Drawing cache is on for the duration of the capture. onPostExecute turns it off.
            shareView.setDrawingCacheEnabled(true);

        }

        @Override
        protected File doInBackground(Void... voids) {
            // Stays null if getting the bitmap or building the path throws. The method then
            // returns early, and onPostExecute shares text only.
            File file = null;
            Bitmap bitmap;
            try {
                bitmap = AppUtils.getBitmapFromView(shareView);

                // Folder sharing/term_sharing_files/ under the app-specific external files
                // directory for the podcasts type. mkdirs also creates any missing parent folders.
                File bitmapFile = new File(getActivity().getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PODCASTS), "sharing/term_sharing_files/");
                if(!bitmapFile.exists()){
                    bitmapFile.mkdirs();
                }

                try {
                    // Deletes old captures before writing the new one, so normally only the newest
                    // image stays on disk. Any exception while listing or deleting is logged and
                    // does not stop the new file from being written.
                    if(bitmapFile.isDirectory()){
                        File[] children = bitmapFile.listFiles();


                        // Remove previously shared term images
                        for (File child : children) {
                            // Deletes only names that start with trmd_ and end with .jpg, the same
                            // pattern used for the new file, so other files in the folder are
                            // kept.
                            if(child.getName().startsWith("trmd_")&&child.getName().endsWith(".jpg")){
                                System.out.println("File deteted:"+child.getAbsolutePath());
                                child.delete();
                            }
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // The current millisecond count gives each share its own name between the trmd_
                // prefix and the .jpg suffix.
                String fileName = "trmd_" + System.currentTimeMillis() + ".jpg";

                file = new File(bitmapFile.getAbsolutePath(), fileName);
            } catch (Exception e) {
                e.printStackTrace();
                return file;
            }

            try {

                // Errors while writing are only logged, and the File is still returned, so the
                // chooser may receive a path to an incomplete image.
                OutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    // JPEG at quality 90 on the 0 to 100 scale.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return file;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            shareView.setDrawingCacheEnabled(false);
            Intent intent = new Intent(Intent.ACTION_SEND);

            // Subject and text are always attached, but the image stream is attached only when a
            // file was produced.
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(ResourceIdsD.shareSubject));

            // The text is the prefix string, " : ", the current word, a blank line, and then a
            // store listing address that ends in this app's package name.
            String textToShare = getString(ResourceIdsD.shareTextPrefix) + " : " + viewModel.currentWord.getWord();
            textToShare = textToShare + "\n\nhttps://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
            intent.putExtra(Intent.EXTRA_TEXT, textToShare);

            intent.setType("image/*");

            if (file != null) {


                // From API 24, where a file URI may no longer leave the app, a FileProvider
                // content URI is used, and the authority string must match the provider declared
                // in the manifest. Older versions get a plain file URI.
                Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getActivity(), getString(ResourceIdsD.fileProviderAuthority), file) : Uri.fromFile(file);

                // setFlags replaces any earlier flags, and addFlags then adds write access, so the
                // receiving app gets both read and write grants on the URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }


            startActivity(Intent.createChooser(intent, "Share"));

            // The post-share panel and controls appear once the chooser has been started, not
            // after the user finishes sharing.
            binding.postSharePanel.setVisibility(View.VISIBLE);
            binding.speakToggle.setVisibility(View.VISIBLE);
            binding.postShareControls.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void shareTerm() {

        // Makes a fresh task on every call, because an AsyncTask instance can be executed only
        // once.
        ShareImageTask shareImageTask = new ShareImageTask();
        shareImageTask.execute();
    }

    @Override
    public void setExpandableAdapter(WordEntry data, Integer defaultType) {

        // Each call builds a new adapter from the entry and default type, which replaces any
        // earlier one.
        GroupedExpandableAdapter adapter = new GroupedExpandableAdapter(getActivity(), data, defaultType);


        binding.expandableList.setAdapter(adapter);
    }

    @Override
    public void expandGroup(int groupPosition) {
        // Expands the group and also makes it the selected item, so the list moves to show it.
        binding.expandableList.expandGroup(groupPosition);
        binding.expandableList.setSelectedGroup(groupPosition);

    }

    @Override
    public void setTermData(WordEntry data) {

        binding.setTermData(data);
    }

    @Override
    public void setSpeakChecked(boolean status) {
        binding.speakToggle.setChecked(status);
    }

    @Override
    public void setAddToFavoriteChecked(boolean status) {
        binding.favoriteToggle.setChecked(status);
    }

    @Override
    public void onRewardedAdEnded(boolean isFavoriteChangesMade) {

        // Only when favourites changed: it restarts at SplashActivity with NEW_TASK and CLEAR_TOP
        // and finishes the current activity. Otherwise nothing happens.
        if (isFavoriteChangesMade) {
            Intent intent = new Intent(getActivity(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void setButtonsAlpha(float alpha) {
        // The same alpha is applied to both fading controls and both toggles, so they fade
        // together.
        binding.fadingControl.setAlpha(alpha);
        binding.otherFadingControl.setAlpha(alpha);
        binding.speakToggle.setAlpha(alpha);
        binding.favoriteToggle.setAlpha(alpha);
    }

    /**
     * Snackbar action for the anchored case. It opens StaplesActivity tagged as coming from the
     * detail page, with SINGLE_TOP so an instance already on top is reused, and then logs the
     * click to analytics.
     */
    private void openFavouritesFromDetail(View view) {
        Context context = view.getContext();
        Intent in = new Intent(getActivity(), StaplesActivity.class);
        in.putExtra("fromPage", "Detail Page");
        in.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(in);

        AnalyticsHelper.getInstance(context)
                .logSelectContent("user_action", "Favourites clicked", "from term detail");
    }

    /**
     * Snackbar action for the unanchored case. It does the same as openFavouritesFromDetail.
     */
    private void openFavouritesFromDetailAlt(View view) {
        Context context = view.getContext();
        Intent in = new Intent(getActivity(), StaplesActivity.class);
        in.putExtra("fromPage", "Detail Page");
        in.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(in);

        AnalyticsHelper.getInstance(context)
                .logSelectContent("user_action", "Favourites clicked", "from term detail");
    }

    /**
     * When showAlt is true, the snackbar is anchored above snackbarAnchor; when false, it uses its
     * default position. Both variants offer an action that opens the favourites screen.
     */
    private void showAddSnackbar(boolean showAlt, View v) {
        if (showAlt) {
            Snackbar.make(v, ResourceIdsD.edubankAddedMessage, Snackbar.LENGTH_LONG)
                    .setAction(ResourceIdsD.openFavouritesAction, view -> openFavouritesFromDetail(view))
                    .setAnchorView(binding.snackbarAnchor).show();
        } else {
            Snackbar.make(v, ResourceIdsD.edubankAddedMessage, Snackbar.LENGTH_LONG)
                    .setAction(ResourceIdsD.openFavouritesAction, view -> openFavouritesFromDetailAlt(view))
                    .show();

        }
    }

    /**
     * Follows the same anchoring rule as showAddSnackbar but has no action.
     */
    private void showRemoveSnackbar(boolean showAlt, View v) {
        if (showAlt) {

            Snackbar.make(v, ResourceIdsD.edubankRemovedMessage, Snackbar.LENGTH_LONG).setAnchorView(binding.snackbarAnchor).show();

        } else {
            Snackbar.make(v, ResourceIdsD.edubankRemovedMessage, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showEdubankAddSnackbar(View v) {
        // Premium users, and users without a network, get the anchor hidden and an unanchored
        // snackbar. Only non-premium users with a network see the anchor and a snackbar placed
        // above it.
        if (AppPrefs.isPremium(getActivity())) {

            binding.snackbarAnchor.setVisibility(View.GONE);
            showAddSnackbar(false, v);
        } else if (AppUtils.isNetworkAvailable(getActivity())) {
            binding.snackbarAnchor.setVisibility(View.VISIBLE);
            showAddSnackbar(true, v);
        } else {
            binding.snackbarAnchor.setVisibility(View.GONE);
            showAddSnackbar(false, v);
        }
    }

    @Override
    public void showEdubankRemoveSnackbar(View v) {
        // Uses the same three-way choice as showEdubankAddSnackbar.
        if (AppPrefs.isPremium(getActivity())) {
            binding.snackbarAnchor.setVisibility(View.GONE);

            showRemoveSnackbar(false, v);
        } else if (AppUtils.isNetworkAvailable(getActivity())) {
            binding.snackbarAnchor.setVisibility(View.VISIBLE);
            showRemoveSnackbar(true, v);
        } else {
            binding.snackbarAnchor.setVisibility(View.GONE);

            showRemoveSnackbar(false, v);
        }
    }

    @Override
    public void showRewardedAd() {
        // With a network, this fragment is passed as the listener, so the shared manager reports
        // back through onRewardedAdEnded. Without a network, a short toast appears instead.
        if (AppUtils.isNetworkAvailable(getContext())) {
            System.out.println("RewardedAdsManager : call to load checkAndShowRewardedAd");
            ActionBarImplementation.rewardedAdsManager
                    .checkAndShowRewardedAd(getActivity(), this);
        } else {
            AppUtils.showToast(getActivity(), getResources().getString(ResourceIdsD.noInternetMessage), Toast.LENGTH_SHORT);

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);


        // ViewModelProvider scoped to this fragment reuses an existing view model and calls the
        // factory only when none exists yet.
        viewModel = new ViewModelProvider(this, new DiceViewModelFactory(
                getActivity().getApplication(), this)).get(WordDetailViewModel.class);


        // The three settings objects are created here, handed to initialize together with the
        // launching intent, and then bound, so the layout shows the same instances the view model
        // was given.
        backgroundSettings = new ActionControls();

        visibilitySettings = new NavControls();

        iconSettings = new IconSettings();

        viewModel.initialize(this, getActivity().getIntent(), backgroundSettings, visibilitySettings, iconSettings);

        binding.setViewModel(viewModel);
        binding.setBackgroundSettings(backgroundSettings);

        binding.setVisibilitySettings(visibilitySettings);

        binding.setIconSettings(iconSettings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, ResourceIdsA.diceFragmentLayout,
                container, false);

        return binding.getRoot();
    }

    @Override
    public void onInit(int i) {

    }

    @Override
    public void onPause() {

        // Playback is reset before super.onPause runs.
        viewModel.resetPlayback();
        super.onPause();
    }

    @Override
    public void onResume() {

        // Sets the shared screenMode before the action bar is configured. The host activity must
        // be an ActionBarImplementation, or the cast throws ClassCastException.
        GameConfig.screenMode = 2;
        super.onResume();
        ActionBarImplementation actionBarActivity = (ActionBarImplementation) getActivity();
        actionBarActivity.setupActionBar(viewModel.getTitle(), null, null, true);
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void updateBackgroundSettings(ActionControls.ActionControl actionControl, boolean status) {

        // Reads the three current flags and passes them, with the changed control and its status,
        // into a new ActionControls. How the status is applied to that control is decided inside
        // ActionControls.
        boolean addToFavoriteBG = backgroundSettings.getAddToFavoriteBg();
        boolean speakBG = backgroundSettings.getSpeakBg();
        boolean autoPlayBG = backgroundSettings.getAutoPlayBg();

        System.out.println("bg value : - addToFavoriteBG = " + addToFavoriteBG + " speakBG = " + speakBG + " autoPlayBG = " + autoPlayBG);
        backgroundSettings = new ActionControls(actionControl, status, addToFavoriteBG, speakBG, autoPlayBG);
        binding.setBackgroundSettings(backgroundSettings);
    }

    @Override
    public void updateVisibilitySettings(NavControls.NavIcon navIcon, boolean status) {

        // The constructor takes previous before next, which is the reverse of the order they are
        // read here.
        boolean showNext = visibilitySettings.isNextShown();
        boolean showPrevious = visibilitySettings.isPreviousShown();

        System.out.println("icon visibility : - showNext = " + showNext + " showPrevious = " + showPrevious);
        visibilitySettings = new NavControls(navIcon, status, showPrevious, showNext);
        binding.setVisibilitySettings(visibilitySettings);
    }

    @Override
    public void updateIconSettings(IconSettings.ControlEnable controlEnable, boolean status) {

        // The constructor order is add-to-favourite, auto-play, next, previous, speak. This
        // differs from the order they are read here, so arguments must be matched by name.
        boolean enableAddToFavorite = iconSettings.isAddToFavoriteEnabled();
        boolean enableAutoPlay = iconSettings.isAutoPlayEnabled();
        boolean enablePrevious = iconSettings.isPreviousEnabled();
        boolean enablespeak = iconSettings.isSpeakEnabled();
        boolean enableNext = iconSettings.isNextEnabled();

        System.out.println("icon enable : - enableAddToFavorite = " + enableAddToFavorite + " enableAutoPlay = " + enableAutoPlay + " enablePrevious = " + enablePrevious + " enablespeak = " + enablespeak + " enableNext = " + enableNext);
        iconSettings = new IconSettings(controlEnable, status, enableAddToFavorite, enableAutoPlay, enableNext, enablePrevious, enablespeak);
        binding.setIconSettings(iconSettings);
    }
}
