package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.ColorSelection;
import viewmodel.MillingSpeedViewModel;

/**
 * The milling speed calculator's binding as its screen uses it; the mapper builds
 * databinding.MillingSpeedCalBinding.
 */
public abstract class MillingSpeedBinding extends ViewDataBinding {

    public final EditText speedInput;
    public final LinearLayout rootLayout;

    protected ColorSelection mSpeedData;
    protected MillingSpeedViewModel mViewModel;

    protected MillingSpeedBinding(DataBindingComponent bindingComponent, View root, EditText speedInput,
                                  LinearLayout rootLayout) {
        super(bindingComponent, root);
        this.speedInput = speedInput;
        this.rootLayout = rootLayout;
    }

    public abstract void setSpeedData(ColorSelection speedData);

    public abstract void setViewModel(MillingSpeedViewModel viewModel);
}
