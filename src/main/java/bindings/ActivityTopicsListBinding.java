/*
 * Abstract binding that exposes one view, the root layout, and a setter for the topics view model
 * that a concrete subclass implements.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import viewmodels.TopicsListViewModel;

/**
 * Binding of the topics screen: its root layout, which carries the themed background.
 */
public abstract class ActivityTopicsListBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor.
     */
    public final LinearLayout rootLayout;

    protected ActivityTopicsListBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout) {
        super(bindingComponent, root);
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(TopicsListViewModel viewModel);
}
