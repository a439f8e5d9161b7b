/*
 * Abstract binding holding the calculator's two inputs, two result texts and background layout,
 * along with protected model and view model variables. The setters are abstract, so storing these
 * variables and refreshing the views is left to the concrete subclass.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import calculators.TorquePowerViewModel;
import models.ValuesWithUnits;

/**
 * The torque and power calculator's binding as its screen uses it; the mapper builds
 * databinding.TorquePowerCalBinding.
 */
public abstract class ActivityTorquePowerCalBinding extends ViewDataBinding {

    public final TextView firstResultText;
    public final TextView secondResultText;
    public final EditText firstInput;
    public final EditText secondInput;
    public final LinearLayout backgroundLayout;

    /**
     * Protected and never assigned in this class, so only a subclass sets them.
     */
    protected ValuesWithUnits mModel;
    protected TorquePowerViewModel mViewModel;

    protected ActivityTorquePowerCalBinding(DataBindingComponent bindingComponent, View root,
                                            TextView firstResultText, TextView secondResultText,
                                            EditText firstInput, EditText secondInput,
                                            LinearLayout backgroundLayout) {
        super(bindingComponent, root);
        this.firstResultText = firstResultText;
        this.secondResultText = secondResultText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.backgroundLayout = backgroundLayout;
    }

    public abstract void setModel(ValuesWithUnits model);

    public abstract void setViewModel(TorquePowerViewModel viewModel);
}
