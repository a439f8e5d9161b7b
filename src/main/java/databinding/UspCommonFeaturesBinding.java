/*
 * Binds the features screen: the constructor passes the background image and recycler view to the
 * base class. Setting the view model schedules a bind that gives the recycler view the view
 * model's adapter.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import bindings.ActivityUspFeaturesBinding;

import com.seltavik.ld.dict.R;

import viewmodels.UspFeaturesViewModel;

public class UspCommonFeaturesBinding extends ActivityUspFeaturesBinding {

    private UspFeaturesViewModel viewModel;

    public UspCommonFeaturesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.backgroundImage), root.findViewById(R.id.recyclerView));
    }

    @Override
    public void setViewModel(UspFeaturesViewModel viewModel) {
        this.viewModel = viewModel;
        // Posted to the root's message queue, so the adapter is set on a later main-thread pass
        // rather than inside setViewModel.
        getRoot().post(this::executePendingBindings);
    }

    @Override
    protected void executeBindings() {
        // app:adapter="@{viewModel.adapter}"
        recyclerView.setAdapter(viewModel.getAdapter());
    }
}
