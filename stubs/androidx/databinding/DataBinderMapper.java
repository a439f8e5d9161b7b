// Stand-in for the androidx.databinding runtime (not served by any registry): the base of the
// mappers that turn an inflated layout into its binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /**
     * Returns the binding for a view inflated from layoutId, or null when this mapper does not know
     * the layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /**
     * The mappers asked, in order, when this one returns null.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
