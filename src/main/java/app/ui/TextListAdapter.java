/*
 * Lists plain strings using the same row layout as the selectable list, but hides the right-hand
 * icon completely. Each row shows black text on the row background drawable.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.DrawableRes;
import app.resources.ResourceIds;
import app.resources.ResourceIdsA;

import java.util.ArrayList;

public class TextListAdapter extends BaseAdapter{

    private ArrayList items;
    private LayoutInflater inflater;

    public TextListAdapter(Activity activity, ArrayList items) {
        this.items = items;
        this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the element itself, not its position.
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View rowView = this.inflater.inflate(ResourceIdsA.textListItem, parent, false);

        TextView tvTextLabel = (TextView) rowView.findViewById(ResourceIds.textLabel);
        ImageView ivImageRight = (ImageView) rowView.findViewById(ResourceIds.imageRight);

        // GONE rather than INVISIBLE, so the icon takes no space and the label can use the full
        // row width.
        ivImageRight.setVisibility(View.GONE);

        // Each element must be a CharSequence, or this cast throws ClassCastException.
        tvTextLabel.setText((CharSequence) this.items.get(position));
        tvTextLabel.setTextColor(Color.BLACK);
        rowView.setBackgroundResource(DrawableRes.listRowBackground);
        // Selection is what lets a marquee-ellipsized label scroll when its text is too long.
        tvTextLabel.setSelected(true);

        return rowView;
    }
}
