/*
 * Lists WordEntry items in a RecyclerView as lower-cased words and forwards taps and long presses
 * to an ItemActionListener given at construction. Each bind installs new listeners that capture
 * that bind's position, so callbacks report the position the row had when it was last bound.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.WordEntry;
import app.resources.LayoutRes;
import app.resources.ResourceIds;

import java.util.ArrayList;

public class ClickableListAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    private final ArrayList items;
    private Activity activity;
    private ItemActionListener listener;
    private boolean highlighted = false;

    public ClickableListAdapter(Activity activity, ArrayList items, ItemActionListener listener) {
        this.items = items;
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ClickableItemViewHolder) viewHolder, i);
    }

    public void bindItem(ClickableListAdapter.ClickableItemViewHolder holder, int position) {
        // New listener objects are made on every bind, and each captures the position passed to
        // this call.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called directly, so it must not be null.
                listener.onItemClick(view, position);
            }
        });


        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                listener.onItemLongClick(view, position);
                // Returning true consumes the long press, so no click fires when the finger lifts.
                return true;
            }
        });
        // The word is lower-cased for display, so "Tesla" shows as "tesla".
        holder.textView.setText((((WordEntry) items.get(position)).getWord()).toLowerCase());
        holder.textView.setSelected(true);
    }

    @Override
    public ClickableItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with no parent, so the row gets default layout params instead of the
        // RecyclerView's.
        return new ClickableItemViewHolder(LayoutInflater.from(activity).inflate(LayoutRes.termItem, null));
    }

    public class ClickableItemViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public ClickableItemViewHolder(View v) {
            super(v);

            // The text view is found once per holder and reused on every rebind.
            textView = (TextView) v.findViewById(ResourceIds.childText);

        }
    }

    /**
     * Both callbacks receive the touched row view and its bound position.
     */
    public interface ItemActionListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }
}
