/*
 * Exposes the home layout's drawer, toolbar, list and a nested binding for the drawer's contents,
 * all supplied by the subclass's constructor. The class binds no value itself; setViewModel is
 * left abstract, so the subclass decides when and how the list gets its adapter.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.terms.FeaturedAppsViewModel;

/**
 * Binding of the home screen: the drawer with its navigation content, the toolbar and the list of
 * featured categories.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    /**
     * A binding of its own, so the drawer's views are reached through it rather than through this
     * class.
     */
    public final NavigationLayoutBinding drawerContent;

    protected ActivityHomeBinding(DataBindingComponent bindingComponent, View root, DrawerLayout drawerLayout,
                                  Toolbar toolbar, RecyclerView recyclerView, NavigationLayoutBinding drawerContent) {
        super(bindingComponent, root);
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.drawerContent = drawerContent;
    }

    public abstract void setViewModel(FeaturedAppsViewModel viewModel);
}
