package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDiceBinding extends ViewDataBinding {

    public FragmentDiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
