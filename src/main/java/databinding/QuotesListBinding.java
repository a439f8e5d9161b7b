package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuotesListBinding extends ViewDataBinding {

    public QuotesListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
