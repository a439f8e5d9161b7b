/*
 * Holds the Ohm's law screen's three input fields, its layout and its two bound objects for screen
 * code. A subclass finds the views and passes them to the constructor, where they become public
 * final fields. The OhmValues object and the view model arrive only through the two abstract
 * setters.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.OhmValues;
import viewmodel.OhmLawViewModel;

/**
 * The Ohm's law calculator's binding as its screen uses it; the mapper builds OhmLawCalBinding.
 */
public abstract class OhmLawBinding extends ViewDataBinding {

    public final EditText voltageInput;
    public final EditText resistanceInput;
    public final EditText currentInput;
    public final LinearLayout ohmLayout;

    /**
     * Both stay null until a subclass's setter stores them, so anything that reads them must run
     * after the setters.
     */
    protected OhmValues mValues;
    protected OhmLawViewModel mViewModel;

    protected OhmLawBinding(DataBindingComponent bindingComponent, View root, EditText voltageInput,
                            EditText resistanceInput, EditText currentInput, LinearLayout ohmLayout) {
        super(bindingComponent, root);
        this.voltageInput = voltageInput;
        this.resistanceInput = resistanceInput;
        this.currentInput = currentInput;
        this.ohmLayout = ohmLayout;
    }

    public abstract void setValues(OhmValues values);

    public abstract void setViewModel(OhmLawViewModel viewModel);
}
