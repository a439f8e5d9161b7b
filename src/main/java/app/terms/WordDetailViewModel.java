/*
 * Runs the word detail screen. It reads which words to show from the launching Intent, loads the
 * word at termPos from DictionaryManager, and pushes it to the DiceFragmentCallbacks view along
 * with the state of the navigation, favourite, speak and autoplay controls. initialize must run
 * first: it sets the activity, preferences, lock state and word list that the other methods use,
 * and then starts text-to-speech after a short delay. Navigation moves termPos through wordIds; on
 * a locked screen, pressing Next at the last word offers premium. Speech uses one TextToSpeech
 * engine at a time. Handler callbacks that poll isSpeaking step it through a word's label and
 * value pairs.
 */
package app.terms;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ToggleButton;

import androidx.lifecycle.AndroidViewModel;

import app.notify.util.AnalyticsHelper;
import app.resources.ResourceIdsD;
import app.storage.AppUtils;
import app.storage.DataManager;
import app.storage.DictionaryManager;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.SingleQuizActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;
import com.seltavik.ld.dict.fragment.DiceFragment;

import app.model.WordEntry;

import java.util.ArrayList;
import java.util.Locale;

import listeners.DiceFragmentCallbacks;
import listeners.HoldListener;

import settings.ActionControls;
import settings.IconSettings;
import settings.NavControls;

public class WordDetailViewModel extends AndroidViewModel {
    /**
     * The entry on screen. loadWord replaces it and lower-cases its word text, and both speech
     * handlers read its word, labels and values.
     */
    public WordEntry currentWord;
    /**
     * Index into wordIds of the word shown, taken from the "termpos" extra; navigation moves it
     * one step at a time.
     */
    public int termPos = 0;
    private int selectedWordId = -1;
    private Bundle extras;
    private Intent intent;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private Handler handler;
    private Handler speakHandler;
    private Handler autoplayHandler;
    private Runnable initTtsRunnable;
    private Runnable speakRunnable;
    private Runnable autoplayRunnable;
    private TextToSpeech tts;
    /**
     * The next label and value pair that speakNextSegment reads. Autoplay restarts it at 1, and
     * pair 0 is spoken only by onSpeakToggle.
     */
    private int speakIndex = 1;
    private boolean isAutoplayActive = false;
    private boolean isSpeakActive = false;
    private boolean isSpeakStopped = false;
    private DiceFragmentCallbacks detailView;
    private ActionControls actionControls;
    private NavControls navControls;
    private IconSettings toggleControls;
    private Activity activity;
    private boolean isTtsReady = false;

    private boolean fromSearch = false;
    private boolean fromStaple = false;
    private int subCatId;
    private String searchedText = "";
    private String catName = "";
    private String subCatName = "";
    private String title = "";
    private boolean fromWord;
    /**
     * The ids the screen pages through, from the "wordIds" extra. initialize and the click
     * handlers call size and get on it, so the launching Intent must carry it.
     */
    public ArrayList wordIds;
    /**
     * True when the premium flag is set or the rewarded-video unlock time has not passed. It is
     * decided once, in initialize, and read by updateNavButtons and showNextWord.
     */
    private boolean isTermUnlocked;
    private ArrayList stapleWordIds;
    private int proStatus = 0;

    public WordDetailViewModel(Application application, DiceFragmentCallbacks detailView) {
        super(application);
        this.detailView = detailView;
    }

    private void buildTitle() {
        // The checks run in this order: search, staples, word of the day ("fromWOD"), then
        // category; the first flag set wins. Example: from search with three ids and searched text
        // cat, the title reads Found '3' results for 'cat'.
        if (fromSearch) {
            if (wordIds.size() > 1)
                title = "Found '" + wordIds.size() + "' results for '" + searchedText + "'";
            else {
                title = "Search result for '" + searchedText + "'";
            }
        } else if (fromStaple) {
            title = activity.getString(ResourceIdsD.staplesTitle);

        } else if (fromWord) {
            title = intent.getStringExtra("catname");
        } else {
            // catName and subCatName are null when their extras are absent, hence the null checks.
            // With both present, the title is the capitalised category, " - ", then the
            // capitalised sub-category; with no category it is Details.
            if (catName != null && !catName.equals("")) {
                title = AppUtils.capitalize(catName);
                if (subCatName != null && !subCatName.equals("")) {
                    title = title + " - " + AppUtils.capitalize(subCatName);
                }
            } else {
                title = "Details";
            }
        }
    }

    private void onLaterClicked(DialogInterface dialog, int which) {
        // Show a rewarded video ad
        detailView.showRewardedAd();
    }

    private void showPreviousWord() {
        // termPos is lowered before the range check, and the word reloads only if the new position
        // still lies inside wordIds. Next is shown again after every backward step.
        termPos--;
        if (termPos >= 0 && termPos < wordIds.size()) {
            loadWord();
        }
        detailView.updateVisibilitySettings(NavControls.NavIcon.NEXT_ICON, true);
        if (termPos == 0) {
            detailView.updateVisibilitySettings(NavControls.NavIcon.PREVIOUS_ICON, false);
        }
    }

    private void showNextWord() {
        if (!isTermUnlocked) {
            // Example with 5 ids at position 3 on a locked screen: the step onto the last word
            // hides Next only while the stored rewarded-video unlock time is still ahead.
            if ((termPos + 2) == wordIds.size() && System.currentTimeMillis() < prefs.getLong("terms_unlocked_using_rewarded_video_till", 0)) {
                detailView.updateVisibilitySettings(NavControls.NavIcon.NEXT_ICON, false);
            }
            // At the last word, a locked screen leaves termPos unchanged. updateNavButtons leaves
            // Next enabled for locked users at this position, so a press lands here.
            if (wordIds.size() == (termPos + 1)) {
                // Offer premium once the rewarded video unlock period has ended
                if (System.currentTimeMillis() > prefs.getLong("terms_unlocked_using_rewarded_video_till", 0)) {
                    showPremiumDialog();
                }
            } else {
                termPos++;
                if (termPos >= 0 && termPos < wordIds.size())
                    loadWord();
            }
        } else {
            // Unlocked: move one step, load the word, and hide Next on reaching the last id.
            termPos++;
            if (termPos >= 0 && termPos < wordIds.size())
                loadWord();
            if (wordIds.size() == (termPos + 1)) {
                detailView.updateVisibilitySettings(NavControls.NavIcon.NEXT_ICON, false);
            }
        }

        // After any forward press termPos is at least 0, so Previous is always shown.
        if (termPos >= 0) {
            detailView.updateVisibilitySettings(NavControls.NavIcon.PREVIOUS_ICON, true);
        }

        // Staple lists never offer Next past their last word, locked or not.
        if (fromStaple && (wordIds.size() == (termPos + 1))) {
            detailView.updateVisibilitySettings(NavControls.NavIcon.NEXT_ICON, false);
        }
    }

    /**
     * Speaks the English and translated text at the current index and expands its group
     */
    private void speakNextSegment() {
        String translatedText = null;
        if (currentWord != null) {
            // values and labels are read at the same index, so both lists need an entry at
            // speakIndex. An empty or null value skips speech, but the group still expands and the
            // index still advances.
            translatedText = (String) currentWord.getValues().get(speakIndex);
        }

        if (translatedText != null && !translatedText.equalsIgnoreCase("")) {
            // QUEUE_ADD places the label, then its value, behind whatever the engine is already
            // saying.
            tts.speak((String) currentWord.getLabels().get(speakIndex), TextToSpeech.QUEUE_ADD, null);

            tts.speak(translatedText, TextToSpeech.QUEUE_ADD, null);
        }
        detailView.expandGroup(speakIndex);
        speakIndex++;
    }

    private void initTts() {

        handler = new Handler();
        initTtsRunnable = new Runnable() {
            @Override
            public void run() {
                // A recreated screen initializes again: the engine made for the screen before is
                // released first.
                if (tts != null) {
                    tts.shutdown();
                }
                tts = new TextToSpeech(activity, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // Only a successful init sets isTtsReady, and onAudioToggle ignores taps
                        // until then.
                        if (status != TextToSpeech.ERROR) {
                            tts.setLanguage(Locale.US);
                            isTtsReady = true;
                        }
                    }
                });
                // Drops any queued copy of this runnable that remains, so each initTts call builds
                // the engine once.
                handler.removeCallbacks(initTtsRunnable);
            }

        };
        // The Handler binds to the looper of the thread that calls initialize, and the engine is
        // made about 100 ms later on that thread.
        handler.postDelayed(initTtsRunnable, 100);
    }

    private void updateNavButtons() {
        // On a locked screen, Next stays enabled even at the last word, so pressing it reaches the
        // premium offer in showNextWord; unlocked, Next is disabled there. The checks below then
        // override this: a single id disables both buttons, and a staple list disables Next at its
        // end.
        if (!isTermUnlocked) {
            if (wordIds.size() == 1) {
                navControls.setNextEnabled((false));
            } else
                navControls.setNextEnabled(true);

        } else {

            if (wordIds.size() == (termPos + 1)) {
                navControls.setNextEnabled(false);
            } else
                navControls.setNextEnabled(true);
        }
        if (wordIds.size() == 1) {
            navControls.setPreviousEnabled(false);
            navControls.setNextEnabled(false);
        }
        if (termPos > 0) {
            navControls.setPreviousEnabled(true);
        } else {
            navControls.setPreviousEnabled(false);
        }
        if (fromStaple && (wordIds.size() == (termPos + 1))) {
            navControls.setNextEnabled(false);
        }
    }

    private void loadWord() {
        // termPos must be a valid index here. The fetched entry's word text is lower-cased in
        // place before the view receives it.
        currentWord = DictionaryManager.getInstance().getWord((Integer) wordIds.get(termPos));
        currentWord.setWord(currentWord.getWord().toLowerCase());
        detailView.setTermData(currentWord);
        detailView.setExpandableAdapter(currentWord, (Integer) wordIds.get(termPos));

        // Set the favorite state for current word
        if (DataManager.getInstance().isFavorite(0, (Integer) wordIds.get(termPos))) {
            detailView.updateBackgroundSettings(ActionControls.ActionControl.ADD_TO_FAVORITE, true);
        } else {
            detailView.updateBackgroundSettings(ActionControls.ActionControl.ADD_TO_FAVORITE, false);
        }
    }

    /**
     * The positive button opens PremiumActivity only when AppUtils.isNetworkAvailable returns true. The
     * negative button leads to the rewarded ad through onLaterClicked.
     */
    private void showPremiumDialog() {
        new AlertDialog.Builder(activity).setMessage(activity.getString(ResourceIdsD.premiumDialogMessage))
                .setTitle(activity.getString(ResourceIdsD.premiumDialogTitle)).setPositiveButton(activity.getString(ResourceIdsD.premiumDialogPositive), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The result of the network check decides whether the purchase screen opens;
                // offline, the tap opens nothing.
                boolean ispremium = AppUtils.isNetworkAvailable(activity, true, null);
                if (ispremium) {
                    Intent intent = new Intent(activity, PremiumActivity.class);
                    intent.putExtra("title", "Term Premium");
                    intent.putExtra("fromPage", "Term Detail Page");
                    activity.startActivity(intent);

                }
            }
        }).setNegativeButton(ResourceIdsD.premiumDialogNegative, (dialog, which) -> onLaterClicked(dialog, which)).show();
    }

    private void readIntentExtras(Intent intent) {
        // Missing extras fall back to -1, 0 or false. Missing strings and lists become null, which
        // replaces the "" defaults of the string fields.
        selectedWordId = intent.getIntExtra("selectedWordId", -1);
        fromSearch = intent.getBooleanExtra("fromsearch", false);
        fromStaple = intent.getBooleanExtra("fromstaple", false);
        searchedText = intent.getStringExtra("searchedText");
        stapleWordIds = intent.getIntegerArrayListExtra("stapleWordIDs");
        subCatId = intent.getIntExtra("sub_cat_id", 0);
        subCatName = intent.getStringExtra("sub_cat_name");
        proStatus = intent.getIntExtra("pro_status", 0);
        catName = intent.getStringExtra("cat_name");
        fromWord = intent.getBooleanExtra("fromWOD", false);
        wordIds = intent.getIntegerArrayListExtra("wordIds");
        termPos = intent.getIntExtra("termpos", 0);
    }

    public void onAudioToggle(View view) {
        if (isTtsReady) {
            // Checked is the idle state. Checking stops speech and the autoplay loop and restores
            // the controls; unchecking starts autoplay with the controls dimmed to half alpha.
            if (((ToggleButton) view).isChecked()) {
                detailView.updateBackgroundSettings(ActionControls.ActionControl.AUTOPLAY_BG, true);
                detailView.updateIconSettings(IconSettings.ControlEnable.PREVIOUS_ENABLE, true);
                detailView.updateIconSettings(IconSettings.ControlEnable.NEXT_ENABLE, true);
                detailView.updateIconSettings(IconSettings.ControlEnable.SPEAK_ENABLE, true);
                detailView.setButtonsAlpha(1.0f);
                tts.stop();
                if (autoplayHandler != null && autoplayRunnable != null) {
                    autoplayHandler.removeCallbacks(autoplayRunnable);
                }
            } else {
                try {
                    AnalyticsHelper.getInstance(activity).logCustomEvent("Audio Clicked");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                detailView.updateBackgroundSettings(ActionControls.ActionControl.AUTOPLAY_BG, false);
                detailView.updateIconSettings(IconSettings.ControlEnable.PREVIOUS_ENABLE, false);
                detailView.updateIconSettings(IconSettings.ControlEnable.NEXT_ENABLE, false);
                detailView.updateIconSettings(IconSettings.ControlEnable.SPEAK_ENABLE, false);
                detailView.setButtonsAlpha(0.5f);

                // The word itself is queued first; speakNextSegment then handles pair 1 and moves
                // speakIndex to 2.
                tts.speak(currentWord.getWord(), TextToSpeech.QUEUE_ADD, null);
                speakIndex = 1;
                speakNextSegment();
                autoplayHandler = new Handler();
                autoplayRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Polls every 800 ms and moves to the next pair only once the engine is
                        // silent. Example with 3 labels: pair 1 is queued at the start and a later
                        // poll queues pair 2. The poll after that finds speakIndex at 3 and
                        // finishes.
                        if (!tts.isSpeaking()) {
                            if (speakIndex >= currentWord.getLabels().size()) {
                                tts.stop();
                                detailView.updateBackgroundSettings(ActionControls.ActionControl.AUTOPLAY_BG, true);
                                detailView.updateIconSettings(IconSettings.ControlEnable.PREVIOUS_ENABLE, true);
                                detailView.updateIconSettings(IconSettings.ControlEnable.NEXT_ENABLE, true);
                                detailView.updateIconSettings(IconSettings.ControlEnable.SPEAK_ENABLE, true);
                                detailView.setAddToFavoriteChecked(true);
                                detailView.setButtonsAlpha(1.0f);
                                // Returning without reposting is what ends the loop; the controls
                                // were restored just above.
                                autoplayHandler.removeCallbacks(autoplayRunnable);
                                return;
                            }
                            speakNextSegment();
                        }
                        autoplayHandler.postDelayed(this, 800);
                    }
                };
                autoplayHandler.postDelayed(autoplayRunnable, 1);
            }
        }
    }

    public void onPreviousClick(View view) {
        // Each call attaches a new hold listener. Holding stops speech and disables Previous;
        // releasing re-enables it and steps back.
        AppUtils.attachHoldListener(view, new HoldListener() {
            @Override
            public void onHoldStart() {
                tts.stop();
                detailView.updateIconSettings(IconSettings.ControlEnable.PREVIOUS_ENABLE, false);
            }

            @Override
            public void onHoldEnd() {
                detailView.updateIconSettings(IconSettings.ControlEnable.PREVIOUS_ENABLE, true);
                showPreviousWord();
            }
        });
    }

    /**
     * Stops speech and the autoplay loop, and returns every control to its enabled, full-alpha
     * state.
     */
    public void resetPlayback(){
        if(tts != null)
            tts.stop();

        if(autoplayHandler != null && autoplayRunnable != null){
            autoplayHandler.removeCallbacks(autoplayRunnable);
        }

        detailView.updateBackgroundSettings(ActionControls.ActionControl.AUTOPLAY_BG, true);
        detailView.updateBackgroundSettings(ActionControls.ActionControl.SPEAK, true);
        detailView.updateIconSettings(IconSettings.ControlEnable.PREVIOUS_ENABLE, true);
        detailView.updateIconSettings(IconSettings.ControlEnable.NEXT_ENABLE, true);
        detailView.updateIconSettings(IconSettings.ControlEnable.AUTOPLAY_ENABLE, true);
        detailView.updateIconSettings(IconSettings.ControlEnable.SPEAK_ENABLE, true);
        detailView.setButtonsAlpha(1.0f);
        isSpeakStopped = false;
    }

    /**
     * Handles the speaker toggle: speaks the first English text and the word, then restores the controls
     */
    public void onSpeakToggle(View view) {
        // Uses the same convention as onAudioToggle: checked means idle.
        if (((ToggleButton) view).isChecked()) {
            detailView.updateBackgroundSettings(ActionControls.ActionControl.AUTOPLAY_BG, true);
            detailView.updateBackgroundSettings(ActionControls.ActionControl.SPEAK, true);
            detailView.updateIconSettings(IconSettings.ControlEnable.PREVIOUS_ENABLE, true);
            detailView.updateIconSettings(IconSettings.ControlEnable.NEXT_ENABLE, true);
            detailView.updateIconSettings(IconSettings.ControlEnable.AUTOPLAY_ENABLE, true);
            detailView.setButtonsAlpha(1.0f);
            tts.stop();
        } else {
            try {
                AnalyticsHelper.getInstance(activity).logCustomEvent("Word - attributes Audio");
            } catch (Exception e) {
                e.printStackTrace();
            }
            detailView.updateBackgroundSettings(ActionControls.ActionControl.AUTOPLAY_BG, false);
            detailView.updateBackgroundSettings(ActionControls.ActionControl.SPEAK, false);
            detailView.updateIconSettings(IconSettings.ControlEnable.PREVIOUS_ENABLE, false);
            detailView.updateIconSettings(IconSettings.ControlEnable.NEXT_ENABLE, false);
            detailView.updateIconSettings(IconSettings.ControlEnable.AUTOPLAY_ENABLE, false);
            detailView.setButtonsAlpha(0.5f);
            tts.setLanguage(Locale.US);
            String str = "";
            str = currentWord.getWord();
            if (str != "") {
                tts.speak((String) currentWord.getLabels().get(0),
                        TextToSpeech.QUEUE_ADD, null);
                tts.speak(str, TextToSpeech.QUEUE_ADD, null);
            }
            // Polls once a second while the engine is speaking. When it falls silent, the speak
            // toggle is set back to checked and the controls are restored.
            speakHandler = new Handler();
            speakRunnable = new Runnable() {
                @Override
                public void run() {
                    if (tts.isSpeaking()) {
                        speakHandler.postDelayed(speakRunnable, 1000);
                    } else {
                        tts.stop();
                        detailView.setSpeakChecked(true);
                        detailView.updateBackgroundSettings(ActionControls.ActionControl.AUTOPLAY_BG, true);
                        detailView.updateBackgroundSettings(ActionControls.ActionControl.SPEAK, true);
                        detailView.updateIconSettings(IconSettings.ControlEnable.PREVIOUS_ENABLE, true);
                        detailView.updateIconSettings(IconSettings.ControlEnable.NEXT_ENABLE, true);
                        detailView.updateIconSettings(IconSettings.ControlEnable.AUTOPLAY_ENABLE, true);
                        detailView.setButtonsAlpha(1.0f);
                    }

                }
            };
            speakHandler.postDelayed(speakRunnable, 1000);
        }
    }

    public void onNextClick(View view) {
        // Follows the same pattern as onPreviousClick. Releasing runs showNextWord, which may open
        // the premium dialog instead of moving.
        AppUtils.attachHoldListener(view, new HoldListener() {
            @Override
            public void onHoldStart() {
                tts.stop();
                detailView.updateIconSettings(IconSettings.ControlEnable.NEXT_ENABLE, false);
            }

            @Override
            public void onHoldEnd() {
                detailView.updateIconSettings(IconSettings.ControlEnable.NEXT_ENABLE, true);
                showNextWord();
            }
        });
    }

    public void onInfoClick(View view) {
        extras = intent.getExtras();
        // Sharing runs only when AppUtils.isNetworkAvailable reports a connection.
        boolean isOnline = AppUtils.isNetworkAvailable(activity, true, null);
        if (isOnline)
            detailView.shareTerm();
    }

    // The one-word quiz on the word shown
    public void onQuizClick(View view) {
        Intent quiz = new Intent(activity, SingleQuizActivity.class);
        quiz.putExtra("cube_move", (int) (Integer) wordIds.get(termPos));
        activity.startActivity(quiz);
    }

    public void onFavoriteClick(View view) {
        // The favourite button is disabled here, and a posted runnable re-enables it 800 ms later;
        // the toggle below runs at once.
        detailView.updateIconSettings(IconSettings.ControlEnable.ADDTOFAV_ENABLE, false);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                detailView.updateIconSettings(IconSettings.ControlEnable.ADDTOFAV_ENABLE, true);
            }
        }, 800);

        //toggle favourite
        if (DataManager.getInstance().isFavorite(0, (Integer) wordIds.get(termPos))) {
            detailView.updateBackgroundSettings(ActionControls.ActionControl.ADD_TO_FAVORITE, false);
            DataManager.getInstance().removeFavorite(0, (Integer) wordIds.get(termPos));
            AppUtils.syncFavoriteRemoval((Integer) wordIds.get(termPos));
            detailView.showEdubankRemoveSnackbar(view);
        } else {
            detailView.updateBackgroundSettings(ActionControls.ActionControl.ADD_TO_FAVORITE, true);
            DataManager.getInstance().addFavorite(0, (Integer) wordIds.get(termPos));
            AppUtils.showWordAddedMessage(currentWord,activity.getString(ResourceIdsD.edubankAddedMessage));

            //checking for firebase sign in
            if (prefs.getBoolean("firebase_signin_first_time_ask_on_fav_add", true)) {
                ((ActionBarImplementation) activity).showFirebaseSignInDialog(true);
                // Clearing the flag means only the first add asks for sign-in; later adds go to
                // the counter below.
                prefsEditor.putBoolean("firebase_signin_first_time_ask_on_fav_add", false).apply();
            } else {
                // Once AppUtils.getAppLaunchDays reaches the stored "stop apprater for days"
                // value, each add raises the counter. The add that finds the counter at 5 or more
                // resets it to 0 and stores a new threshold from AppUtils.getDateAfterDays(1,
                // prefs). Example from 0: five adds raise it to 5, and the sixth resets it.
                if (AppUtils.getAppLaunchDays() >= prefs.getLong("stop apprater for days", 0)) {
                    if (prefs.getInt("for count no.for fav ", 0) >= 5) {
                        prefsEditor.putInt("for count no.for fav ", 0);
                        prefsEditor.putLong("stop apprater for days",
                                AppUtils.getDateAfterDays(1, prefs));
                        prefsEditor.apply();
                    } else {
                        prefsEditor.putInt("for count no.for fav ",
                                prefs.getInt("for count no.for fav ", 0) + 1);
                        prefsEditor.apply();                }
                }
            }


            // The add snackbar appears on every add path, after any sign-in dialog.
            detailView.showEdubankAddSnackbar(view);
        }
    }

    public String getTitle() {
        return title;
    }

    public void initialize(DiceFragment diceFragment, Intent intent, ActionControls controls, NavControls navControls, IconSettings toggleControls) {
        // preferences, lock state and intent extras must be read before buildTitle,
        // updateNavButtons and loadWord, which need wordIds and termPos.
        this.activity = diceFragment.getActivity();
        this.actionControls = controls;
        this.navControls = navControls;
        this.toggleControls = toggleControls;

        prefs = activity.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Check if the user has a pro account or if the terms are unlocked through rewarded video
        boolean isPremium = prefs.getBoolean("ispremium", false);
        // The stored unlock time defaults to 0, so a non-premium user who has no stored time is
        // locked.
        if (isPremium || (System.currentTimeMillis() <= prefs.getLong("terms_unlocked_using_rewarded_video_till", 0))) {
            isTermUnlocked = true;
        } else {
            isTermUnlocked = false;
        }

        if (intent != null) {
            this.intent = intent;
            readIntentExtras(intent);
        }

        buildTitle();
        updateNavButtons();
        loadWord();

        if (DataManager.getInstance().isFavorite(0, (Integer) wordIds.get(termPos))) {
            detailView.updateBackgroundSettings(ActionControls.ActionControl.ADD_TO_FAVORITE, true);
        } else {
            detailView.updateBackgroundSettings(ActionControls.ActionControl.ADD_TO_FAVORITE, false);
        }

        // All toggles start in their checked, idle state.
        detailView.setAddToFavoriteChecked(true);
        detailView.updateBackgroundSettings(ActionControls.ActionControl.AUTOPLAY_BG, true);
        detailView.setSpeakChecked(true);
        detailView.updateBackgroundSettings(ActionControls.ActionControl.SPEAK, true);
        // Speech is set up last; isTtsReady stays false until the delayed init succeeds.
        initTts();
    }

    /**
     * The screen is gone for good: the engine is released, and one still waiting to be made is
     * not made.
     */
    @Override
    protected void onCleared() {
        handler.removeCallbacks(initTtsRunnable);
        if (tts != null) {
            tts.shutdown();
        }
    }
}
