/*
 * Abstract binding for a calculator with three inputs, two result texts and a background layout,
 * each a final field set once in the constructor. It also declares protected ValuesWithUnits model
 * and view model variables. Its two setters are abstract, so binding those variables to the views
 * happens in the concrete subclass.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import models.ValuesWithUnits;
import viewmodels.VelocityOfSoundViewModel;

/**
 * The velocity of sound calculator's binding as its screen uses it; the mapper builds
 * databinding.VelocityOfSoundCalBinding.
 */
public abstract class ActivityVelocityOfSoundCalBinding extends ViewDataBinding {

    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final TextView firstResultText;
    public final TextView secondResultText;
    public final LinearLayout backgroundLayout;

    /**
     * Protected and never assigned in this class, so only a subclass sets them.
     */
    protected ValuesWithUnits mModel;
    protected VelocityOfSoundViewModel mViewModel;

    protected ActivityVelocityOfSoundCalBinding(DataBindingComponent bindingComponent, View root,
                                                EditText firstInput, EditText secondInput, EditText thirdInput,
                                                TextView firstResultText, TextView secondResultText,
                                                LinearLayout backgroundLayout) {
        super(bindingComponent, root);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstResultText = firstResultText;
        this.secondResultText = secondResultText;
        this.backgroundLayout = backgroundLayout;
    }

    public abstract void setModel(ValuesWithUnits model);

    public abstract void setViewModel(VelocityOfSoundViewModel viewModel);
}
