// Stand-in for the androidx.databinding runtime (not served by any registry): the base of every
// binding class. It holds the root view of the inflated layout; a subclass applies its variables
// to the views in executeBindings.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {

    private final View root;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is only stored here; the real binding also starts observing LiveData with it.
        this.lifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Sets the variable with the given id; returns false when this binding has no such variable.
     */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Applies the variables set so far to the views now.
     */
    public void executePendingBindings() {
        executeBindings();
    }

    protected void executeBindings() {
    }
}
