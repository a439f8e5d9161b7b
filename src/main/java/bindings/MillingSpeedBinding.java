/*
 * Abstract binding for the milling speed calculator. It exposes a speed input and a root layout,
 * each set once in the constructor, and declares abstract setters for the speed data and the view
 * model.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.CalculatorValues;
import viewmodel.MillingSpeedViewModel;

/**
 * The milling speed calculator's binding as its screen uses it; the mapper builds
 * databinding.MillingSpeedCalBinding.
 */
public abstract class MillingSpeedBinding extends ViewDataBinding {

    public final EditText speedInput;
    public final LinearLayout rootLayout;

    /**
     * The speed data is a CalculatorValues. Like the view model field, it is protected and is
     * assigned only by a subclass.
     */
    protected CalculatorValues mSpeedData;
    protected MillingSpeedViewModel mViewModel;

    protected MillingSpeedBinding(DataBindingComponent bindingComponent, View root, EditText speedInput,
                                  LinearLayout rootLayout) {
        super(bindingComponent, root);
        this.speedInput = speedInput;
        this.rootLayout = rootLayout;
    }

    public abstract void setSpeedData(CalculatorValues speedData);

    public abstract void setViewModel(MillingSpeedViewModel viewModel);
}
