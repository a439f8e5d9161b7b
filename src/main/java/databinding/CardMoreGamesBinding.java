/*
 * Binds one card in a list: its name text, and a click on the whole card that reports the card's
 * position to a listener. The position and listener are read when the click happens, not when the
 * handler is set up. Setting them again for a reused card therefore still takes effect without
 * attaching a new handler.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.ItemBinding;
import app.listener.ItemClickListener;

import com.seltavik.ld.dict.R;

public class CardMoreGamesBinding extends ItemBinding {

    private final TextView nameText;
    private int position;
    private ItemClickListener listener;

    public CardMoreGamesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        nameText = root.findViewById(R.id.nameText);
        // android:onClick="@{(view) -> listener.onItemClick(view, position)}"
        root.setOnClickListener(view -> listener.onItemClick(view, position));
    }

    @Override
    public void setName(String name) {
        // android:text="@{name}"
        nameText.setText(name);
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
