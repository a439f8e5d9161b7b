/*
 * Shows the word of each WordEntry in a RecyclerView row and forwards clicks and long clicks, with
 * the bound position, to an ItemClickListener. The long-click handler does not consume the press.
 * So after a long press, lifting the finger also runs the click handler, and the listener receives
 * both calls.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.WordEntry;
import app.resources.LayoutRes;
import app.resources.ResourceIds;

import java.util.ArrayList;

public class ItemClickAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final ArrayList items;
    private ItemClickListener listener;

    public ItemClickAdapter(Context context, ArrayList items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    private void onItemClick(int position, View v) {

        listener.onClick(v, position);
    }

    private boolean onItemLongClick(int position, View v) {
        listener.onLongClick(v, position);
        // Returning false leaves the long press unconsumed, which is why the click listener also
        // fires when the finger lifts.
        return false;
    }

    public void bindItem(ItemClickAdapter.TextItemViewHolder holder, int position) {
            // The lambdas capture the position passed to this bind, not a live adapter position.
            holder.itemView.setOnClickListener((View v) ->{onItemClick(position, v);});
            holder.itemView.setOnLongClickListener((View v) ->{return onItemLongClick(position, v);});
            holder.textView.setText(((WordEntry) items.get(position)).getWord());
    }

    @Override
    public ItemClickAdapter.TextItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with no parent, so the row gets default layout params.
        return new ItemClickAdapter.TextItemViewHolder(LayoutInflater.from(context).inflate(
                LayoutRes.textItem,  null));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            bindItem((ItemClickAdapter.TextItemViewHolder) viewHolder, i);
    }

    public class TextItemViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public TextItemViewHolder(View v) {
            super(v);

            // The title view is found once per holder and reused on every rebind.
            textView = (TextView) v.findViewById(ResourceIds.itemTitle);

        }
    }

    public interface ItemClickListener {
        void onClick(View v, int position);

        void onLongClick(View v, int position);
    }
}
