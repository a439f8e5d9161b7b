/*
 * Declares only a view-model setter over a bare root view, so code holding this type can hand over
 * the view model without knowing which subclass lays out the views.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.terms.PotpourriViewModel;

/**
 * Binding of the potpourri table of contents as its fragment uses it; the mapper builds
 * FragmentPotpourriBinding for fragment_potpourri.
 */
public abstract class DataBoundFragmentBinding extends ViewDataBinding {

    protected DataBoundFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public abstract void setViewModel(PotpourriViewModel viewModel);
}
