/*
 * Finds the layout's imageView under the root and hands it to ActivityFullScreenViewBinding, which
 * exposes it; nothing else is bound.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

public class FullscreenViewBinding extends ActivityFullScreenViewBinding {

    public FullscreenViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.imageView));
    }
}
