/*
 * Shows EventData items in a RecyclerView through data binding, each row with a title, a
 * description and an alternating background. The list is kept as given and its size is read on
 * every getItemCount call, so it must not be null.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EventItemBinding;
import app.model.EventData;
import app.resources.ColorRes;
import app.resources.LayoutRes;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter {

    private List items;

    public EventAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((EventViewHolder) viewHolder, i);
    }

    public void bindItem(EventAdapter.EventViewHolder holder, int position) {
        EventData it = (EventData) items.get(position);
        // Writes each bound title to standard output as a side effect of binding.
        System.out.println("event data :- " + it.getTitle());
        holder.binding.titleText.setText(it.getTitle());
        holder.binding.descriptionText.setText(it.getDescription());


        //row shading
        if (position % 2 == 1) {
            holder.binding.rowLayout.setBackgroundResource(ColorRes.oddRowBackground);
        } else {
            holder.binding.rowLayout.setBackgroundResource(ColorRes.evenRowBackground);
        }
    }


    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        EventItemBinding eventItemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), LayoutRes.eventItem, viewGroup, false);

        return new EventViewHolder(eventItemBinding);
    }

    /**
     * An inner, non-static class, so every holder keeps a reference to its adapter.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {
        final EventItemBinding binding;

        EventViewHolder(EventItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
