package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeCatBinding extends ViewDataBinding {

    public HomeCatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
