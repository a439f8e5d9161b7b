package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContributeBinding extends ViewDataBinding {

    public ContributeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
