/*
 * Drives an ExpandableListView of Category groups, each listing its SubCategory children by name.
 * Group titles pass through AppUtils.capitalize, while child names are shown unchanged. Every
 * group expands itself when its header view is built, so all groups appear open.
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

import app.model.Category;
import app.model.SubCategory;
import app.resources.ColorRes;
import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.storage.AppUtils;

import java.util.ArrayList;

public class GroupedListAdapter extends BaseExpandableListAdapter {

    public Activity activity;
    public LayoutInflater inflater;
    private ArrayList groups;
    private Boolean isPremium = false;

    public GroupedListAdapter(Activity activity, ArrayList groups) {
        this.activity = activity;
        this.groups = groups;

        inflater = activity.getLayoutInflater();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((Category) groups.get(groupPosition)).getSubCategories().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child id and group id is 0, and hasStableIds returns false, so rows are not
        // tracked by id.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        String catName = ((SubCategory) getChild(groupPosition, childPosition))
                .getName();

        View v = null;

        if (convertView == null) {
            // Inflated without a parent; a given convertView is reused instead.
            v = inflater.inflate(LayoutRes.listItem, null);
        } else {
            v = convertView;
        }

        TextView tv = v.findViewById(ResourceIds.childText);

        if (isPremium)
            tv.setPadding(0, 2, 0, 2);
        tv.setText((catName));
        tv.setSelected(true);

        return v;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count is read from the category's subcategory list on every call.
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
            convertView = inflater.inflate(LayoutRes.categoryGroup, null);
        }

        Category cGroup = (Category) getGroup(groupPosition);

        TextView topic = convertView.findViewById(ResourceIds.groupTitle);
        // Group names are shown through AppUtils.capitalize, not raw.
        topic.setText((AppUtils.capitalize(cGroup.getName())));

        if (isPremium) {
            final RelativeLayout relLayout =
                    convertView.findViewById(ResourceIds.groupLayout);
            relLayout.setBackgroundColor(activity.getResources().getColor(ColorRes.groupBackground));
        }
        ((ExpandableListView) parent).expandGroup(groupPosition);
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
