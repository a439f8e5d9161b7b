/*
 * Declares the binding for the power factor calculator screen. The constructor receives the views
 * it exposes, and it has abstract setters for the input data and the view model. The screen reads
 * inputValue and writes results into resultValue and secondResultValue. This matches the two
 * strings that PowerFactorViewModel produces.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import calculator.PowerFactorViewModel;
import entities.PowerFactorCalcData;

/**
 * The power factor calculator's binding as its screen uses it; the mapper builds
 * databinding.PowerFactorCalBinding.
 */
public abstract class PowerFactorBinding extends ViewDataBinding {

    public final View resultContainer;
    public final EditText inputValue;
    public final TextView resultValue;
    public final TextView secondResultValue;
    public final LinearLayout rootLayout;

    /**
     * Left for the subclass: nothing in this class assigns mCalcData or mViewModel, so they stay
     * null until an implementation sets them.
     */
    protected PowerFactorCalcData mCalcData;
    protected PowerFactorViewModel mViewModel;

    protected PowerFactorBinding(DataBindingComponent bindingComponent, View root, View resultContainer,
                                 EditText inputValue, TextView resultValue, TextView secondResultValue,
                                 LinearLayout rootLayout) {
        super(bindingComponent, root);
        this.resultContainer = resultContainer;
        this.inputValue = inputValue;
        this.resultValue = resultValue;
        this.secondResultValue = secondResultValue;
        this.rootLayout = rootLayout;
    }

    /**
     * Abstract, like setViewModel, so the implementing subclass decides how a new
     * PowerFactorCalcData reaches the views.
     */
    public abstract void setCalcData(PowerFactorCalcData calcData);

    public abstract void setViewModel(PowerFactorViewModel viewModel);
}
