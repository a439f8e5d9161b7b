/*
 * Supplies text-only cells for a grid: each item is shown as a centered title with the icon hidden
 * and a padding of 4 dp. Items come from setItems, which must be called before the grid asks for
 * getCount.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.GridItemBinding;
import app.resources.LayoutRes;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

    Context context;
    private ArrayList items;
    RelativeLayout cellLayout;

    public GridAdapter(Context context) {
        this.context = context;
    }

    public void setItems(ArrayList items) {
        // The first call only stores the list and sends no notification, while later calls also
        // tell the grid to refresh.
        if (this.items == null) {
            this.items = items;
        } else {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the item itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new binding is inflated for every cell, and convertView is ignored.
        GridItemBinding gridItemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutRes.gridItem, parent, false);

        gridItemBinding.icon.setVisibility(View.GONE);
        // Items are cast to CharSequence, so the list must hold strings or other text.
        gridItemBinding.title.setText((CharSequence) items.get(position));

        Resources r = context.getResources();
        // Converts 4 dp to pixels: at density 2.0 this gives 8 px, and the int cast truncates, so
        // density 1.3 gives 5 px.
        int px = (int) (4 * r.getDisplayMetrics().density);

        // The field ends up pointing at the cell built most recently.
        this.cellLayout = gridItemBinding.container;
        cellLayout.setPadding(px, px, px, px);
        gridItemBinding.title.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);

        return gridItemBinding.getRoot();
    }

}
