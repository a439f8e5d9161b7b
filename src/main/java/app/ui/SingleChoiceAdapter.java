/*
 * Shows WordEntry words as a single-choice list. Only the row at selectedPosition gets the
 * selected background, or row 0 while nothing has been chosen. Each call inflates a new row, so
 * unselected rows keep the layout's default background.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import app.model.WordEntry;
import app.resources.ColorRes;
import app.resources.LayoutRes;
import app.resources.ResourceIds;

public class SingleChoiceAdapter extends BaseAdapter {

    private Context context;
    private ArrayList items;
    private int selectedPosition = -1; // no selection by default

    /**
     * Redraws every row so the old choice loses its highlight; moving from 2 to 5 leaves only row
     * 5 highlighted.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the WordEntry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public SingleChoiceAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(LayoutRes.choiceListItem, viewgroup, false);

        final TextView title = (TextView) view.findViewById(ResourceIds.titleText);
        // A TextView with marquee ellipsizing only scrolls while selected.
        title.setSelected(true);
        title.setText(((WordEntry)items.get(position)).getWord());
        title.setTextColor(Color.BLACK);

        if (position == selectedPosition) {
            view.setBackgroundResource(ColorRes.selectedChoiceBackground);
        }

        // While selectedPosition is -1, row 0 shows as the default choice.
        if (position == 0 && selectedPosition == -1) {
            view.setBackgroundResource(ColorRes.selectedChoiceBackground);
        }

        return view;
    }
}
