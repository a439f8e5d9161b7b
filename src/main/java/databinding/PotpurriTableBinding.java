package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PotpurriTableBinding extends ViewDataBinding {

    public PotpurriTableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
