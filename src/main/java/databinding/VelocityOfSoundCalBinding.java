package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VelocityOfSoundCalBinding extends ViewDataBinding {

    public VelocityOfSoundCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
