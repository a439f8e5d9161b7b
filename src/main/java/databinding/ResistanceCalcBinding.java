/*
 * Holds the resistor colour code screen's four band spinners, its root layout and its two bound
 * objects. A subclass finds the views and passes them to the constructor, where they become public
 * final fields. The colour selection and the view model arrive only through the two abstract
 * setters.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import data.ColorSelection;
import viewmodel.ResistanceViewModel;

/**
 * The resistor colour code calculator's binding as its screen uses it; the mapper builds
 * ResistorColorCodeCalBinding.
 */
public abstract class ResistanceCalcBinding extends ViewDataBinding {

    public final Spinner firstBandSpinner;
    public final Spinner secondBandSpinner;
    public final Spinner multiplierSpinner;
    public final Spinner toleranceSpinner;
    public final LinearLayout rootLayout;

    /**
     * Both stay null until a subclass's setter stores them, so anything that reads them must run
     * after the setters.
     */
    protected ColorSelection mColorSelection;
    protected ResistanceViewModel mViewModel;

    protected ResistanceCalcBinding(DataBindingComponent bindingComponent, View root, Spinner firstBandSpinner,
                                    Spinner secondBandSpinner, Spinner multiplierSpinner, Spinner toleranceSpinner,
                                    LinearLayout rootLayout) {
        super(bindingComponent, root);
        this.firstBandSpinner = firstBandSpinner;
        this.secondBandSpinner = secondBandSpinner;
        this.multiplierSpinner = multiplierSpinner;
        this.toleranceSpinner = toleranceSpinner;
        this.rootLayout = rootLayout;
    }

    public abstract void setColorSelection(ColorSelection colorSelection);

    public abstract void setViewModel(ResistanceViewModel viewModel);
}
