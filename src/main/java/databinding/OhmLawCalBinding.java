package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OhmLawCalBinding extends ViewDataBinding {

    public OhmLawCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
