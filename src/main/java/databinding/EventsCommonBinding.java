/*
 * Finds the layout's view pager once, in the constructor, and exposes it as a final field; no
 * value is bound to it here.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltavik.ld.dict.R;

public class EventsCommonBinding extends ViewDataBinding {

    public final ViewPager viewPager;

    public EventsCommonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
