/*
 * Declares the views and the two bound values of the frequency and wavelength screen, and leaves
 * to a subclass how the values reach the views. The constructor only stores the views it is given,
 * so whoever builds it must look them up first. mData and mViewModel start null and are filled
 * through the abstract setters; subclasses then read them from their own click handlers and
 * binding pass.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.CalculatorValues;
import viewmodel.FrequencyWavelengthViewModel;

/**
 * The frequency and wavelength calculator's binding as its screen uses it; the mapper builds
 * FrequencyWavelengthCalBinding.
 */
public abstract class ActivityFrequencyWavelengthCalBinding extends ViewDataBinding {

    public final TextView firstScrollText;
    public final TextView secondScrollText;
    public final EditText inputField;
    public final View resetFocusField;
    public final LinearLayout themeLayout;

    /**
     * Protected so a subclass's listeners and executeBindings can read it directly; it is null
     * until setData runs.
     */
    protected CalculatorValues mData;
    protected FrequencyWavelengthViewModel mViewModel;

    protected ActivityFrequencyWavelengthCalBinding(DataBindingComponent bindingComponent, View root,
                                                    TextView firstScrollText, TextView secondScrollText,
                                                    EditText inputField, View resetFocusField,
                                                    LinearLayout themeLayout) {
        super(bindingComponent, root);
        this.firstScrollText = firstScrollText;
        this.secondScrollText = secondScrollText;
        this.inputField = inputField;
        this.resetFocusField = resetFocusField;
        this.themeLayout = themeLayout;
    }

    public abstract void setData(CalculatorValues data);

    public abstract void setViewModel(FrequencyWavelengthViewModel viewModel);
}
