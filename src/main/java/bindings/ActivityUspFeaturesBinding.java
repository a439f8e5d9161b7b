/*
 * Abstract binding exposing two final views, set once in the constructor, and an abstract setter
 * for the features view model that a concrete subclass implements.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewmodels.UspFeaturesViewModel;

/**
 * Binding of the features screen: the card list and the background image.
 */
public abstract class ActivityUspFeaturesBinding extends ViewDataBinding {

    public final ImageView backgroundImage;
    public final RecyclerView recyclerView;

    protected ActivityUspFeaturesBinding(DataBindingComponent bindingComponent, View root,
                                         ImageView backgroundImage, RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.backgroundImage = backgroundImage;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(UspFeaturesViewModel viewModel);
}
