/*
 * Abstract data-binding class for the terms screen. It exposes four laid-out views as final
 * fields, each set once in the constructor. A concrete subclass implements the three setters,
 * which bind the view model, the activity as callback and the click handler.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.terms.TermLoaderViewModel;

import com.seltavik.ld.dict.activity.TermsActivityToefl;

import handlers.TermClickHandler;

/**
 * Binding of the terms screen: its backgrounds, the loading bar and the pager of subcategories.
 */
public abstract class ActivityTermsToeflBinding extends ViewDataBinding {

    public final LinearLayout mainLayout;
    public final RelativeLayout contentLayout;
    public final ProgressBar progressBar;
    public final ViewPager viewPager;

    protected ActivityTermsToeflBinding(DataBindingComponent bindingComponent, View root, LinearLayout mainLayout,
                                        RelativeLayout contentLayout, ProgressBar progressBar, ViewPager viewPager) {
        super(bindingComponent, root);
        this.mainLayout = mainLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(TermLoaderViewModel viewModel);

    /**
     * The terms activity itself is bound as the callback variable.
     */
    public abstract void setCallback(TermsActivityToefl callback);

    public abstract void setClickHandler(TermClickHandler clickHandler);
}
