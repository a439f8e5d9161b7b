package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FullscreenViewBinding extends ViewDataBinding {

    public FullscreenViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
