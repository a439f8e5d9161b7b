/*
 * Binds the potpourri table of contents: an expandable list whose adapter comes from the view
 * model, and whose child taps are passed to it as group and child positions. setViewModel only
 * stores the model and posts the binding pass, so the list changes on a later frame.
 */
package databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingComponent;

import app.terms.PotpourriViewModel;

import com.seltavik.ld.dict.R;

public class FragmentPotpourriBinding extends DataBoundFragmentBinding {

    private final ExpandableListView tocList;
    private PotpourriViewModel viewModel;

    public FragmentPotpourriBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tocList = root.findViewById(R.id.tocList);
    }

    @Override
    public void setViewModel(PotpourriViewModel viewModel) {
        this.viewModel = viewModel;
        // As generated bindings do, the views take the new value on the next frame, once the
        // fragment has given the view model its categories.
        getRoot().post(this::executePendingBindings);
    }

    @Override
    protected void executeBindings() {
        // android:adapter="@{viewModel.adapter}" and
        // android:onChildClick="@{(list, view, group, child, id) -> viewModel.onSubCategoryClick(group, child)}"
        tocList.setAdapter(viewModel.getAdapter());
        // Example: tapping the second child under the first group calls onSubCategoryClick(0, 1);
        // the list, view and id arguments are dropped.
        tocList.setOnChildClickListener((list, view, group, child, id) -> viewModel.onSubCategoryClick(group, child));
    }
}
