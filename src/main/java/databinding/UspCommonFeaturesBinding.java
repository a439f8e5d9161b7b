package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UspCommonFeaturesBinding extends ViewDataBinding {

    public UspCommonFeaturesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
