package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrequencyWavelengthCalBinding extends ViewDataBinding {

    public FrequencyWavelengthCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
