/*
 * Declares the binding for the potpourri word table screen: one exposed view, contentContainer,
 * and an abstract setter that the implementing subclass fills in to hand the screen its
 * PotpurriTableViewModel.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.terms.PotpurriTableViewModel;

/**
 * Binding of the potpourri word table as its screen uses it; the mapper builds
 * databinding.PotpurriTableBinding for activity_potpurri_table.
 */
public abstract class PotpurriTableBinding extends ViewDataBinding {

    public final View contentContainer;

    protected PotpurriTableBinding(DataBindingComponent bindingComponent, View root, View contentContainer) {
        super(bindingComponent, root);
        this.contentContainer = contentContainer;
    }

    /**
     * Left abstract here, so only the implementing subclass decides what binding the view model
     * does to the layout.
     */
    public abstract void setViewModel(PotpurriTableViewModel viewModel);
}
