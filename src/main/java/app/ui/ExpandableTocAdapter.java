/*
 * Feeds an ExpandableListView with a two-level table of contents: each group is a Category, and
 * its children are that category's SubCategory list. setGroups swaps in the list and triggers a
 * redraw. Group and child rows are inflated only when no recycled view is passed in, and are
 * refilled on every call. Building a group row also expands that group, so groups reopen whenever
 * they are drawn.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.storage.AppUtils;

import app.resources.ColorRes;
import resources.Layouts;
import resources.ResourceIds;

import app.model.Category;
import app.model.SubCategory;

import java.util.List;

public class ExpandableTocAdapter extends BaseExpandableListAdapter {

	public Activity activity;

	/**
	 * A raw list whose elements must be Category, since the getters cast without checking. Every
	 * count and getter dereferences it, so setGroups must run before the list view asks for data.
	 */
	private List groups;

	public LayoutInflater inflater;
	
	/**
	 * When true, child titles get 2 pixels of top and bottom padding and group rows get the
	 * highlight background color.
	 */
	private Boolean highlightEnabled = false;

	public ExpandableTocAdapter(Activity activity) {
		this.activity = activity;
		inflater = activity.getLayoutInflater();
		// Cache the LayoutInflate to avoid asking for a new one each time.
	}

	public void setGroups(List groups) {
		if (this.groups == null) {
			this.groups = groups;
		} else {
			this.groups = groups;
		}
		// The notify call makes the list view re-query its counts and rebuild its rows for the new
		// list.
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((Category) groups.get(groupPosition)).getSubCategories().get(
				childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every child and group reports id 0, and hasStableIds returns false, so these ids do not
		// identify items.
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		SubCategory subCategory = (SubCategory) getChild(
				groupPosition, childPosition);
		// Get the subcategory name
		String name = subCategory.getName();

		// Reuses the recycled row when one is given, so only a null convertView costs an inflate.
		if (convertView == null) {
			convertView = inflater.inflate(Layouts.tocChildRow, null);
		}

		TextView tv = (TextView) convertView.findViewById(ResourceIds.childTitle);
		if (highlightEnabled) {
			tv.setPadding(0, 2, 0, 2);
		}
		tv.setText(name);
		tv.setSelected(true);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((Category) groups.get(groupPosition)).getSubCategories().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(Layouts.tocGroupRow, null);
		}
		Category category = (Category) getGroup(groupPosition);
		TextView text = (TextView) convertView.findViewById(ResourceIds.groupTitle);
		// Format Parent Category name
		String categoryName = category.getName();
		// Group names are shown through AppUtils.capitalize, while child names are shown as
		// stored.
		String formattedName = AppUtils.capitalize(categoryName);
		text.setText(formattedName);
		if (highlightEnabled) {
			RelativeLayout layout = (RelativeLayout) convertView
					.findViewById(ResourceIds.groupContainer);
			layout.setBackgroundColor(activity.getResources().getColor(
					ColorRes.highlightBackground));
		}
		// Casts the parent to ExpandableListView, so this adapter works only with that view.
		// Expanding here reopens a group each time its row is drawn.
		ExpandableListView listView = (ExpandableListView) parent;
		// Expand parent
		listView.expandGroup(groupPosition);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
