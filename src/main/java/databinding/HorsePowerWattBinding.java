/*
 * Holds the horsepower and watt screen's views and its two bound objects, so screen code can work
 * against this type rather than one layout's binding. A subclass finds each view in its root and
 * passes them all to the constructor, which fixes them in public final fields. The subclass then
 * stores the data and view model through the two abstract setters, which are the only way these
 * objects get in.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.CalcData;
import viewmodel.HorsePowerWattViewModel;

/**
 * The horsepower and watt converter's binding as its screen uses it; the mapper builds
 * HorsePowerWattCalBinding.
 */
public abstract class HorsePowerWattBinding extends ViewDataBinding {

    public final View resultContainer;
    public final EditText inputValue;
    public final TextView outputValue;
    public final Spinner unitSpinner;
    public final Spinner powerSpinner;
    public final TextView outputUnitLabel;
    public final LinearLayout calculatorLayout;

    /**
     * Both stay null until a subclass's setter stores them, so any listener or binding pass that
     * reads them has to run after the setters.
     */
    protected CalcData mCalcData;
    protected HorsePowerWattViewModel mViewModel;

    protected HorsePowerWattBinding(DataBindingComponent bindingComponent, View root, View resultContainer,
                                    EditText inputValue, TextView outputValue, Spinner unitSpinner,
                                    Spinner powerSpinner, TextView outputUnitLabel, LinearLayout calculatorLayout) {
        super(bindingComponent, root);
        this.resultContainer = resultContainer;
        this.inputValue = inputValue;
        this.outputValue = outputValue;
        this.unitSpinner = unitSpinner;
        this.powerSpinner = powerSpinner;
        this.outputUnitLabel = outputUnitLabel;
        this.calculatorLayout = calculatorLayout;
    }

    public abstract void setCalcData(CalcData calcData);

    public abstract void setViewModel(HorsePowerWattViewModel viewModel);
}
