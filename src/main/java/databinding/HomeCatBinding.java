/*
 * Binds the home screen to its view model. The category list gets a vertical linear layout and the
 * view model's adapter, and the developer button calls back into the view model. The drawer's
 * contents are wrapped in a NavigationLayoutBinding built over the navigationView, so they are
 * bound separately. setViewModel only stores the model and posts the binding pass, so the views
 * change on a later frame.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.terms.FeaturedAppsViewModel;

import com.seltavik.ld.dict.R;

public class HomeCatBinding extends ActivityHomeBinding {

    private final View developerButton;
    private FeaturedAppsViewModel viewModel;

    public HomeCatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.drawerLayout), root.findViewById(R.id.toolbar),
                root.findViewById(R.id.recyclerView),
                new NavigationLayoutBinding(bindingComponent, root.findViewById(R.id.navigationView)));
        developerButton = root.findViewById(R.id.developerButton);
    }

    @Override
    public void setViewModel(FeaturedAppsViewModel viewModel) {
        this.viewModel = viewModel;
        // As generated bindings do, the views take the new value on the next frame, once the
        // screen has set its view model up.
        getRoot().post(this::executePendingBindings);
    }

    @Override
    protected void executeBindings() {
        // app:adapter="@{viewModel.adapter}" and android:onClick="@{viewModel::onDeveloperClick}"
        recyclerView.setLayoutManager(new LinearLayoutManager(getRoot().getContext()));
        recyclerView.setAdapter(viewModel.getAdapter());
        developerButton.setOnClickListener(viewModel::onDeveloperClick);
    }
}
