package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ResistorColorCodeCalBinding extends ViewDataBinding {

    public ResistorColorCodeCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
