/*
 * Binds the word table to a PotpurriTableViewModel's adapter. The content container goes to the
 * parent binding, whose simple name is the same as this class's, so it is written fully qualified.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.table.GridTableView;
import app.terms.PotpurriTableViewModel;

import com.seltavik.ld.dict.R;

public class PotpurriTableBinding extends bindings.PotpurriTableBinding {

    private final GridTableView wordTable;
    private PotpurriTableViewModel viewModel;

    public PotpurriTableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.contentContainer));
        wordTable = root.findViewById(R.id.wordTable);
    }

    @Override
    public void setViewModel(PotpurriTableViewModel viewModel) {
        this.viewModel = viewModel;
        // Running the bindings right away gives the table its adapter as soon as the view model is
        // set.
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        // app:adapter="@{viewModel.adapter}"
        wordTable.setAdapter(viewModel.getAdapter());
    }
}
