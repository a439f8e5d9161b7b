/*
 * Binds each string of names to a data-binding row, passing along its position and the shared
 * click listener. The viewType given to the constructor is a layout resource id: getItemViewType
 * returns it for every row and onCreateViewHolder inflates it. All rows therefore share one
 * layout, which must produce an ItemBinding.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.listener.ItemClickListener;

public class StringRecyclerAdapter extends RecyclerView.Adapter{

    private Context context;
    private String[] names;
    private int viewType;
    private ItemClickListener listener;

    public StringRecyclerAdapter(Context context, String[] names, ItemClickListener listener, int viewType){
        this.names = names;
        this.context = context;
        this.viewType = viewType;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        // The same value for every position, so RecyclerView keeps all rows in one view pool.
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StringRecyclerAdapter.BindingViewHolder bindingHolder = (StringRecyclerAdapter.BindingViewHolder) holder;
        bindItem(bindingHolder, position);
    }

    public void bindItem(final StringRecyclerAdapter.BindingViewHolder holder, final int position) {
        // All three binding values are set on every bind, since a reused holder still carries
        // those of its previous row.
        holder.binding.setName(names[position]);
        holder.binding.setPosition(position);
        holder.binding.setListener(listener);
    }


    @Override
    public StringRecyclerAdapter.BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without attaching, as RecyclerView adds the row to the list itself.
        ItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType,
                parent,
                false);

        return new StringRecyclerAdapter.BindingViewHolder(itemBinding);
    }

    public class BindingViewHolder extends RecyclerView.ViewHolder {
        final ItemBinding binding;
        BindingViewHolder(final ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
