package databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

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
    private final ToggleButton autoplayToggle;
    private final View infoButton;
    private WordEntry termData;
    private WordDetailViewModel viewModel;
    private ActionControls backgroundSettings;
    private NavControls visibilitySettings;
    private IconSettings iconSettings;

    public FragmentDiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.speakToggle), root.findViewById(R.id.favoriteToggle),
                root.findViewById(R.id.captureLayout), root.findViewById(R.id.expandableList),
                root.findViewById(R.id.postSharePanel), root.findViewById(R.id.postShareControls),
                root.findViewById(R.id.snackbarAnchor), root.findViewById(R.id.previousButton),
                root.findViewById(R.id.nextButton));
        wordText = root.findViewById(R.id.wordText);
        autoplayToggle = root.findViewById(R.id.autoplayToggle);
        infoButton = root.findViewById(R.id.infoButton);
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
        if (termData != null) {
            wordText.setText(termData.getWord());
        }
        if (viewModel != null) {
            fadingControl.setOnClickListener(viewModel::onPreviousClick);
            otherFadingControl.setOnClickListener(viewModel::onNextClick);
            speakToggle.setOnClickListener(viewModel::onSpeakToggle);
            autoplayToggle.setOnClickListener(viewModel::onAudioToggle);
            favoriteToggle.setOnClickListener(viewModel::onFavoriteClick);
            infoButton.setOnClickListener(viewModel::onInfoClick);
        }
        // true is the idle state of speak and autoplay, and a favourite word for the favourite
        if (backgroundSettings != null) {
            favoriteToggle.setBackgroundResource(backgroundSettings.getAddToFavoriteBg() ? R.drawable.favorite_on : R.drawable.favorite_off);
            speakToggle.setBackgroundResource(backgroundSettings.getSpeakBg() ? R.drawable.sound_on : R.drawable.sound_off);
            autoplayToggle.setBackgroundResource(backgroundSettings.getAutoPlayBg() ? R.drawable.btn_play : R.drawable.sound_off);
        }
        if (visibilitySettings != null) {
            fadingControl.setVisibility(visibilitySettings.isPreviousShown() ? View.VISIBLE : View.INVISIBLE);
            otherFadingControl.setVisibility(visibilitySettings.isNextShown() ? View.VISIBLE : View.INVISIBLE);
        }
        if (iconSettings != null) {
            fadingControl.setEnabled(iconSettings.isPreviousEnabled());
            otherFadingControl.setEnabled(iconSettings.isNextEnabled());
            speakToggle.setEnabled(iconSettings.isSpeakEnabled());
            autoplayToggle.setEnabled(iconSettings.isAutoPlayEnabled());
            favoriteToggle.setEnabled(iconSettings.isAddToFavoriteEnabled());
        }
    }
}
