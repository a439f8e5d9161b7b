package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ExperimentTopicsBinding extends ViewDataBinding {

    public ExperimentTopicsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
