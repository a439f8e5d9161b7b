/*
 * Wraps a root view in a ViewDataBinding and keeps only that root, binding nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PuzzleGameWideBinding extends ViewDataBinding {

    public PuzzleGameWideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
