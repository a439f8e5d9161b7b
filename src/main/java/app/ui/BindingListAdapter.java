/*
 * Shows word entries in a RecyclerView through data binding, with one layout for every row given
 * as the constructor's view type. Each bind passes the row its WordEntry, the adapter-wide flag,
 * the TermListViewModel listener and its position. setItems replaces both the list and the flag
 * together.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.WordItemBinding;
import app.model.WordEntry;
import app.scramble.RewardedListFragment;
import app.terms.TermListViewModel;

import java.util.List;

public class BindingListAdapter extends RecyclerView.Adapter<BindingListAdapter.BindingViewHolder> {
    private List items;
    private int viewType;
    private boolean flag;
    private TermListViewModel listener;
    private RewardedListFragment fragment;

    public BindingListAdapter(int viewType, TermListViewModel listener, RewardedListFragment fragment, boolean flag) {
        this.viewType = viewType;
        this.listener = listener;
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        bindItem((BindingListAdapter.BindingViewHolder) holder, position);
    }

    /**
     * The word, flag and listener are all set on every bind, because a recycled holder still
     * carries the values of the row it showed before.
     */
    public void bindItem(BindingViewHolder holder, int position) {
        holder.binding.setWord((WordEntry) items.get(position));
        holder.binding.setFlag(flag);
        holder.binding.wordText.setSelected(true);
        holder.binding.setListener(listener);
        // Sets the position variable and flushes pending bindings so the row updates right away.
        holder.bindPosition(position);
    }

    @Override
    public BindingListAdapter.BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WordItemBinding binding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), viewType, parent, false);

        return new BindingListAdapter.BindingViewHolder(binding);
    }

    /**
     * As in the category adapter, the first call must pass a non-null list because its size is
     * announced as an insertion.
     */
    public void setItems(List items, boolean flag) {
        if (this.items == null) {
            this.items = items;
            notifyItemRangeInserted(0, items.size());
        } else {
            this.items = items;
            notifyDataSetChanged();
        }
        // The flag is stored after the notify calls. Those calls only schedule rebinding, so
        // bindItem reads the new value when it runs.
        this.flag = flag;
    }

    static class BindingViewHolder extends RecyclerView.ViewHolder {
        final WordItemBinding binding;

        BindingViewHolder(WordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindPosition(Integer position) {
            // binding variable id 13
            binding.setVariable(13, position);
            // Forces the bound values onto the views now rather than on the next frame.
            binding.executePendingBindings();
        }
    }
}
