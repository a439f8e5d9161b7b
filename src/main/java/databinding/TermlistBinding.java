/*
 * Binds the terms screen layout. The constructor finds the main and content layouts, progress bar
 * and view pager by id in the root and passes them to the base class. The three setters keep the
 * view model, screen callback and click handler in private fields, and no bind step in this class
 * writes them to views.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.terms.TermLoaderViewModel;

import bindings.ActivityTermsToeflBinding;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.TermsActivityToefl;

import handlers.TermClickHandler;

public class TermlistBinding extends ActivityTermsToeflBinding {

    private TermLoaderViewModel viewModel;
    private TermsActivityToefl callback;
    private TermClickHandler clickHandler;

    public TermlistBinding(DataBindingComponent bindingComponent, View root) {
        // Each view is looked up by id in the root; findViewById gives null for an id the layout
        // lacks, and that null is passed on.
        super(bindingComponent, root, root.findViewById(R.id.mainLayout), root.findViewById(R.id.contentLayout),
                root.findViewById(R.id.progressBar), root.findViewById(R.id.viewPager));
    }

    // The screen fills the pager and the backgrounds itself; the variables are only held.
    @Override
    public void setViewModel(TermLoaderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setCallback(TermsActivityToefl callback) {
        this.callback = callback;
    }

    @Override
    public void setClickHandler(TermClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }
}
