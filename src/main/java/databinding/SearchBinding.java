package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchBinding extends ViewDataBinding {

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
