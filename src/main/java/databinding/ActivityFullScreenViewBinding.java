/*
 * Exposes the image view of a full-screen layout; the subclass looks the view up and hands it in,
 * and nothing is bound to it here.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the full-screen image screen: the image.
 */
public abstract class ActivityFullScreenViewBinding extends ViewDataBinding {

    public final ImageView imageView;

    protected ActivityFullScreenViewBinding(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root);
        this.imageView = imageView;
    }
}
