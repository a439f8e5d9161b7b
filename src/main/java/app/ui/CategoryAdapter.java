/*
 * Shows category cards in a RecyclerView through data binding, mapping each category string to a
 * fixed icon and localized title. The caller supplies one layout id, which also serves as the view
 * type, so onCreateViewHolder can inflate the layout from its viewType argument alone. Items
 * arrive later through setItems, and the adapter reports zero rows until then. Each bound card
 * also gets its position and the UspFeaturesViewModel callback set as binding variables.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CategoryCardBinding;
import viewmodels.UspFeaturesViewModel;
import app.resources.DrawableRes;
import app.resources.StringRes;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {

    private Context context;

    private ArrayList items;
    private UspFeaturesViewModel callback;
    /**
     * A layout resource id that doubles as the single view type.
     */
    private int layoutId;

    public CategoryAdapter(Context context, int layoutId, UspFeaturesViewModel callback) {
        this.context = context;
        this.layoutId = layoutId;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one type, the layout id, which onCreateViewHolder receives and
        // inflates.
        return layoutId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((CategoryViewHolder) viewHolder, i);
    }

    public void bindItem(CategoryViewHolder holder, int position) {
        // Matching ignores case, so "PEOPLE" and "people" both pick the people icon and title. A
        // null string, or one matching none of the four, sets no icon or title, and a recycled
        // card keeps what it last showed.
        String category = (String) items.get(position);
        if(category != null && category.equalsIgnoreCase("People")){
            holder.binding.icon.setImageDrawable(context.getResources().getDrawable(DrawableRes.peopleIcon));
            holder.binding.title.setText(context.getResources().getString(StringRes.people));
        }else if(category != null && category.equalsIgnoreCase("Experiment")) {
            holder.binding.icon.setImageDrawable(context.getResources().getDrawable(DrawableRes.experimentIcon));
            holder.binding.title.setText(context.getResources().getString(StringRes.experiment));
        } else if(category != null && category.equalsIgnoreCase("event")) {
            //event
            holder.binding.icon.setImageDrawable(context.getResources().getDrawable(DrawableRes.eventIcon));
            holder.binding.title.setText(context.getResources().getString(StringRes.event));
        } else if(category != null && category.equalsIgnoreCase("invention")) {
            //invention
            holder.binding.icon.setImageDrawable(context.getResources().getDrawable(DrawableRes.inventionIcon));
            holder.binding.title.setText(context.getResources().getString(StringRes.invention));
        }

        // Position and callback are set on every bind, including unmatched categories.
        holder.setPosition(position);
        holder.binding.setCallback(callback);
    }


    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // the view type is the layout id
        CategoryCardBinding categoryCardBinding =
                DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), viewType, viewGroup, false);

        return new CategoryViewHolder(categoryCardBinding);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final CategoryCardBinding binding;

        CategoryViewHolder(CategoryCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setPosition(Integer position) {
            // binding variable 13 holds the item position
            binding.setVariable(13, position);
            // Applies the pending bindings now, so the card shows the new position before it is
            // drawn rather than on the next frame.
            binding.executePendingBindings();
        }
    }

    public void setItems(ArrayList itms) {
        // The first call reports the whole range from 0 to size as inserted, and later calls
        // replace the list and rebind everything. Passing null on the first call throws at
        // items.size().
        if(items == null){
            this.items = itms;
            notifyItemRangeInserted(0, items.size());
        }
        else {
            this.items = itms;
            notifyDataSetChanged();
        }
    }

}
