package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UspFeatureItemBinding extends ViewDataBinding {

    public UspFeatureItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
