/*
 * Shows a list of categories in a RecyclerView through data binding. Every row uses one layout:
 * the view type passed to the constructor is returned for all positions, and onCreateViewHolder
 * inflates it as a layout id. Each holder is wired once to the shared FeaturedAppsViewModel
 * callback. bindItem then fills in the trimmed, capitalised name, the row position and a
 * background colour picked by position. Nothing is shown until setItems supplies a list, because
 * getItemCount reports zero while items is null.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CategoryItemBinding;
import app.model.Category;
import app.resources.ColorRes;
import app.storage.AppUtils;

import app.terms.FeaturedAppsViewModel;

import java.util.List;

public class BindingItemAdapter extends RecyclerView.Adapter<BindingItemAdapter.BindingViewHolder> {
    /**
     * Raw list whose elements bindItem casts to Category; it stays null until the first setItems
     * call.
     */
    private List items;
    private int viewType;
    private FeaturedAppsViewModel callback;
    private Context context;

    public BindingItemAdapter(int viewType, FeaturedAppsViewModel callback, Context context) {
        this.viewType = viewType;
        this.callback = callback;
        this.context = context;
    }


    /**
     * The position is ignored, so every row reports the same type and shares one pool of recycled
     * holders.
     */
    private int getItemType(int position) {
        return viewType;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    /**
     * Binds the category at the given position and colours its background by position.
     *
     * @param holder   binder instance ready to use
     * @param position position of the current item
     */
    public void bindItem(BindingViewHolder holder, int position) {
        // The name is trimmed before it is capitalised, so a category's name must not be null.
        holder.binding.setName(AppUtils.capitalize(((Category)items.get(position)).getName().trim()));
        // Selected state is what a marquee-ellipsized TextView needs before its text scrolls.
        holder.binding.nameText.setSelected(true);
        holder.bindPosition(position);

        // The switch has no default, so positions from 8 upward keep this colour; for example,
        // position 9 gets categoryColor1, the same as position 0.
        int bcolor = ColorRes.categoryColor1;

        switch(position)
        {
            case 0:
                bcolor = ColorRes.categoryColor1;
                break;
            case 1:
                bcolor = ColorRes.categoryColor2;
                break;
            case 2:
                bcolor = ColorRes.categoryColor3;
                break;
            case 3:
                bcolor = ColorRes.categoryColor4;
                break;
            case 4:
                bcolor = ColorRes.categoryColor5;
                break;
            case 5:
                bcolor = ColorRes.categoryColor6;
                break;
            case 6:
                bcolor = ColorRes.categoryColor7;
                break;
            case 7:
                bcolor = ColorRes.categoryColor8;
                break;
        }

       // bcolor is a resource id, not a colour value, so it goes through setBackgroundResource.
       holder.binding.colorView.setBackgroundResource(bcolor);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is the layout id given to the constructor, returned earlier by
        // getItemViewType.
        CategoryItemBinding binding = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), viewType, parent, false);
        binding.setCallback(callback);

        return new BindingViewHolder(binding);
    }

    /**
     * The first call stores the caller's list and announces every row as inserted, so that list
     * must not be null. Later calls swap the reference and redraw everything.
     */
    public void setItems(List items) {
        if (this.items == null) {
            this.items = items;
            notifyItemRangeInserted(0, items.size());
        } else {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /**
     * A ViewHolder that holds a category item binding.
     */
    static class BindingViewHolder extends RecyclerView.ViewHolder {
        final CategoryItemBinding binding;

        BindingViewHolder(CategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindPosition(Integer position) {
            // binding variable id 13
            binding.setVariable(13, position);
            // Applies the new values right away instead of on the next frame, so a recycled row
            // never shows the previous item's data.
            binding.executePendingBindings();
        }
    }
}
