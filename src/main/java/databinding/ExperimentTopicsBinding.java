/*
 * Binds a grid of topics to a view model: the grid takes its adapter from the view model, and a
 * tap on a cell passes that cell's position to it. setViewModel stores the view model at once, but
 * the grid applies it only on a later frame. That happens when the posted executePendingBindings
 * runs.
 */
package databinding;

import android.view.View;
import android.widget.GridView;

import androidx.databinding.DataBindingComponent;

import bindings.ActivityTopicsListBinding;

import com.seltavik.ld.dict.R;

import viewmodels.TopicsListViewModel;

public class ExperimentTopicsBinding extends ActivityTopicsListBinding {

    private final GridView topicsGrid;
    private TopicsListViewModel viewModel;

    public ExperimentTopicsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.rootLayout));
        topicsGrid = root.findViewById(R.id.topicsGrid);
    }

    @Override
    public void setViewModel(TopicsListViewModel viewModel) {
        this.viewModel = viewModel;
        getRoot().post(this::executePendingBindings);
    }

    @Override
    protected void executeBindings() {
        // app:adapter="@{viewModel.adapter}" and android:onItemClick="@{viewModel::onTopicClick}"
        topicsGrid.setAdapter(viewModel.getAdapter());
        topicsGrid.setOnItemClickListener((parent, view, position, id) -> viewModel.onTopicClick(position));
    }
}
