/*
 * Finds the detail list, image, expandable link list and name text of a feature's detail layout
 * once, in the constructor, and exposes them as final fields. It binds no values; filling the
 * lists and the text is left to whoever holds the binding.
 */
package databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.R;

public class FeatureDetailViewBinding extends ViewDataBinding {

    public final ListView detailList;
    public final ImageView imageView;
    public final ExpandableListView linkList;
    public final TextView nameText;

    public FeatureDetailViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        detailList = root.findViewById(R.id.detailList);
        imageView = root.findViewById(R.id.imageView);
        linkList = root.findViewById(R.id.linkList);
        nameText = root.findViewById(R.id.nameText);
    }
}
