/*
 * Abstract binding for a calculator with four inputs, a calculate button and a background layout,
 * each a final field set once in the constructor. Its model variable is an OhmValues, not the
 * ValuesWithUnits the other calculators use. The abstract setters leave storing and binding the
 * model and view model to a concrete subclass.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import models.OhmValues;
import viewmodels.VolCurPowViewModel;

/**
 * The voltage-current-resistance-power calculator's binding as its screen uses it; the mapper
 * builds databinding.VoltageCurrentResistancePowerCalBinding.
 */
public abstract class ActivityVolCurPowBinding extends ViewDataBinding {

    public final Button calculateButton;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText fourthInput;
    public final LinearLayout backgroundLayout;

    /**
     * Protected and never assigned in this class, so only a subclass sets them.
     */
    protected OhmValues mModel;
    protected VolCurPowViewModel mViewModel;

    protected ActivityVolCurPowBinding(DataBindingComponent bindingComponent, View root, Button calculateButton,
                                       EditText firstInput, EditText secondInput, EditText thirdInput,
                                       EditText fourthInput, LinearLayout backgroundLayout) {
        super(bindingComponent, root);
        this.calculateButton = calculateButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.backgroundLayout = backgroundLayout;
    }

    public abstract void setModel(OhmValues model);

    public abstract void setViewModel(VolCurPowViewModel viewModel);
}
