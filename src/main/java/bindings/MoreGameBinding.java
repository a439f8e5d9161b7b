/*
 * Abstract binding exposing the game list as a final field set once in the constructor, with an
 * abstract setter for its view model.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.MoreGameViewModel;

/**
 * Binding of the more-games screen: the list of game cards.
 */
public abstract class MoreGameBinding extends ViewDataBinding {

    public final RecyclerView gameList;

    protected MoreGameBinding(DataBindingComponent bindingComponent, View root, RecyclerView gameList) {
        super(bindingComponent, root);
        this.gameList = gameList;
    }

    public abstract void setViewModel(MoreGameViewModel viewModel);
}
