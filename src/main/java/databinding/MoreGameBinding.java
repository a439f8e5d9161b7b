/*
 * Binds the game list to a MoreGameViewModel's adapter. The parent type is fully qualified because
 * its simple name is the same as this class's.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import viewmodel.MoreGameViewModel;

public class MoreGameBinding extends bindings.MoreGameBinding {

    private MoreGameViewModel viewModel;

    public MoreGameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.gameList));
    }

    @Override
    public void setViewModel(MoreGameViewModel viewModel) {
        this.viewModel = viewModel;
        // The bindings are posted to the root view's message queue, so the adapter is set when
        // that queued task runs, not during this call.
        getRoot().post(this::executePendingBindings);
    }

    @Override
    protected void executeBindings() {
        // app:adapter="@{viewModel.adapter}"
        gameList.setAdapter(viewModel.getAdapter());
    }
}
