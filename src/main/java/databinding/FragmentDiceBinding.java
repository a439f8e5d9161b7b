/*
 * Binds a word screen to a word entry, a view model and three settings objects. These set the
 * word's text, the click handlers, and the backgrounds, visibility and enabled state of the
 * playback and navigation controls. The shared controls are handed to the superclass, and
 * executeBindings reaches them as fadingControl, otherFadingControl, speakToggle and
 * favoriteToggle. Every setter stores its value and then calls executePendingBindings directly
 * instead of posting it, unlike the bindings here that wait for the next frame.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.model.WordEntry;
import app.terms.WordDetailViewModel;

import bindings.DiceFragmentBinding;

import com.seltavik.ld.dict.R;

import settings.ActionControls;
import settings.IconSettings;
import settings.NavControls;

public class FragmentDiceBinding extends DiceFragmentBinding {

    private final TextView wordText;
    private final View favoriteButton;
    private final View infoButton;
    private final View quizButton;
    private WordEntry termData;
    private WordDetailViewModel viewModel;
    private ActionControls backgroundSettings;
    private NavControls visibilitySettings;
    private IconSettings iconSettings;

    public FragmentDiceBinding(DataBindingComponent bindingComponent, View root) {
        // The view model sets favoriteToggle checked where the autoplay toggle goes back to idle, and
        // fades it with the other playback controls: it is the autoplay toggle.
        super(bindingComponent, root, root.findViewById(R.id.speakToggle), root.findViewById(R.id.autoplayToggle),
                root.findViewById(R.id.captureLayout), root.findViewById(R.id.expandableList),
                root.findViewById(R.id.postSharePanel), root.findViewById(R.id.postShareControls),
                root.findViewById(R.id.snackbarAnchor), root.findViewById(R.id.previousButton),
                root.findViewById(R.id.nextButton));
        // These three buttons are private to this class, so they are looked up here rather than
        // passed up to the superclass.
        wordText = root.findViewById(R.id.wordText);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        infoButton = root.findViewById(R.id.infoButton);
        quizButton = root.findViewById(R.id.quizButton);
    }

    @Override
    public void setTermData(WordEntry termData) {
        this.termData = termData;
        executePendingBindings();
    }

    @Override
    public void setViewModel(WordDetailViewModel viewModel) {
        this.viewModel = viewModel;
        executePendingBindings();
    }

    @Override
    public void setBackgroundSettings(ActionControls backgroundSettings) {
        this.backgroundSettings = backgroundSettings;
        executePendingBindings();
    }

    @Override
    public void setVisibilitySettings(NavControls visibilitySettings) {
        this.visibilitySettings = visibilitySettings;
        executePendingBindings();
    }

    @Override
    public void setIconSettings(IconSettings iconSettings) {
        this.iconSettings = iconSettings;
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        // Each value is tested on its own, so the setters may come in any order. A pass made while
        // a value is still null skips just the views that value feeds, leaving them as they were.
        if (termData != null) {
            wordText.setText(termData.getWord());
        }
        if (viewModel != null) {
            // fadingControl carries the previous-word handlers and otherFadingControl the
            // next-word ones; a later pass replaces each listener rather than adding a second one.
            fadingControl.setOnClickListener(viewModel::onPreviousClick);
            otherFadingControl.setOnClickListener(viewModel::onNextClick);
            speakToggle.setOnClickListener(viewModel::onSpeakToggle);
            favoriteToggle.setOnClickListener(viewModel::onAudioToggle);
            favoriteButton.setOnClickListener(viewModel::onFavoriteClick);
            infoButton.setOnClickListener(viewModel::onInfoClick);
            quizButton.setOnClickListener(viewModel::onQuizClick);
        }
        // true is the idle state of speak and autoplay, and a favourite word for the favourite
        if (backgroundSettings != null) {
            // Example: with getSpeakBg() true the speak toggle shows sound_on, and with
            // getAddToFavoriteBg() false the favourite button shows favorite_off.
            favoriteButton.setBackgroundResource(backgroundSettings.getAddToFavoriteBg() ? R.drawable.favorite_on : R.drawable.favorite_off);
            speakToggle.setBackgroundResource(backgroundSettings.getSpeakBg() ? R.drawable.sound_on : R.drawable.sound_off);
            favoriteToggle.setBackgroundResource(backgroundSettings.getAutoPlayBg() ? R.drawable.btn_play : R.drawable.sound_off);
        }
        if (visibilitySettings != null) {
            // INVISIBLE rather than GONE keeps the hidden button's space, so the surrounding
            // controls stay put when it comes and goes.
            fadingControl.setVisibility(visibilitySettings.isPreviousShown() ? View.VISIBLE : View.INVISIBLE);
            otherFadingControl.setVisibility(visibilitySettings.isNextShown() ? View.VISIBLE : View.INVISIBLE);
        }
        if (iconSettings != null) {
            // Enabled state is set apart from visibility, so a shown button can still be disabled,
            // and a disabled button does not fire the listeners set above.
            fadingControl.setEnabled(iconSettings.isPreviousEnabled());
            otherFadingControl.setEnabled(iconSettings.isNextEnabled());
            speakToggle.setEnabled(iconSettings.isSpeakEnabled());
            favoriteToggle.setEnabled(iconSettings.isAutoPlayEnabled());
            favoriteButton.setEnabled(iconSettings.isAddToFavoriteEnabled());
        }
    }
}
