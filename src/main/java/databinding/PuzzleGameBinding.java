/*
 * Wraps a root view in a ViewDataBinding, looking up no views and binding no variables.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PuzzleGameBinding extends ViewDataBinding {

    public PuzzleGameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
