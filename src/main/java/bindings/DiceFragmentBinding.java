/*
 * Abstract binding for the word detail card. It exposes nine views as final fields set once in the
 * constructor and declares five abstract setters: the term shown, its view model and three
 * settings objects. A concrete subclass implements the setters and applies the values to the
 * views.
 */
package bindings;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.WordEntry;
import app.terms.WordDetailViewModel;

import settings.ActionControls;
import settings.IconSettings;
import settings.NavControls;

/**
 * Binding of the word detail card: the word and its sections, the previous/next controls (the
 * fading controls), the speak and autoplay toggles (favoriteToggle), and the panels the share
 * shows again.
 */
public abstract class DiceFragmentBinding extends ViewDataBinding {

    public final ToggleButton speakToggle;
    public final ToggleButton favoriteToggle;
    /**
     * Plain View fields accept any view type, so the layout can change these without changing this
     * class.
     */
    public final View captureLayout;
    public final ExpandableListView expandableList;
    public final View postSharePanel;
    public final View postShareControls;
    public final View snackbarAnchor;
    public final View fadingControl;
    public final View otherFadingControl;

    protected DiceFragmentBinding(DataBindingComponent bindingComponent, View root, ToggleButton speakToggle,
                                  ToggleButton favoriteToggle, View captureLayout, ExpandableListView expandableList,
                                  View postSharePanel, View postShareControls, View snackbarAnchor, View fadingControl,
                                  View otherFadingControl) {
        super(bindingComponent, root);
        this.speakToggle = speakToggle;
        this.favoriteToggle = favoriteToggle;
        this.captureLayout = captureLayout;
        this.expandableList = expandableList;
        this.postSharePanel = postSharePanel;
        this.postShareControls = postShareControls;
        this.snackbarAnchor = snackbarAnchor;
        this.fadingControl = fadingControl;
        this.otherFadingControl = otherFadingControl;
    }

    public abstract void setTermData(WordEntry termData);

    public abstract void setViewModel(WordDetailViewModel viewModel);

    /**
     * The parameter types do not follow the setter names: background settings are an
     * ActionControls, and visibility settings are a NavControls.
     */
    public abstract void setBackgroundSettings(ActionControls backgroundSettings);

    public abstract void setVisibilitySettings(NavControls visibilitySettings);

    public abstract void setIconSettings(IconSettings iconSettings);
}
