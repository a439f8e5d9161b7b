/*
 * Lists strings and marks every entry equal to selectedValue, ignoring case, with a selected icon
 * at the right edge. selectedValue is fixed at construction. Unmatched rows keep the icon
 * INVISIBLE, so it still reserves its space and labels stay aligned.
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

public class SelectableListAdapter extends BaseAdapter{
	
	private ArrayList items;
	private LayoutInflater inflater;
	private String selectedValue;

	public SelectableListAdapter(Activity activity, ArrayList items, String selectedValue) {
		this.items = items;
		this.selectedValue = selectedValue;
		this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the string itself, unlike the adapters that return the position.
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
		
		// The icon is hidden first and shown only on a match, so each row's state comes from this
		// call alone.
		ivImageRight.setVisibility(View.INVISIBLE);
		// Items are cast to String, so each must be one. A null selectedValue matches nothing, and
		// both "English" and "english" match "ENGLISH".
		if(((String) this.items.get(position)).equalsIgnoreCase(this.selectedValue))
		{
			ivImageRight.setVisibility(View.VISIBLE);
			ivImageRight.setBackgroundResource(DrawableRes.selectedIcon);
		}
		
		// Selection here lets a marquee-ellipsized label scroll; the row background comes from a
		// drawable resource.
		tvTextLabel.setText((CharSequence) this.items.get(position));
		tvTextLabel.setTextColor(Color.BLACK);
		rowView.setBackgroundResource(DrawableRes.listRowBackground);
		tvTextLabel.setSelected(true);

		return rowView;
	}
}
