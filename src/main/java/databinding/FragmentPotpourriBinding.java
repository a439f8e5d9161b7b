package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentPotpourriBinding extends ViewDataBinding {

    public FragmentPotpourriBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
