/*
 * Shows a WordEntry's labels as group headers, each followed by one child row holding the value at
 * the same index. The constructor takes both lists from the entry. getGroupView and getChildView
 * look up childTexts by group index, and an empty or null value hides the text in both rows
 * without removing them. Headers are coloured by index, and each group is expanded as its header
 * is drawn, so every child stays visible.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.model.WordEntry;
import app.resources.ColorRes;
import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.storage.AppUtils;

/**
 * Each group has exactly one child, the text at the same index in childTexts. childTexts must be
 * at least as long as groupTitles.
 */
public class GroupedExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    public LayoutInflater groupInflater;
    public LayoutInflater childInflater;
    private ArrayList groupTitles;
    private ArrayList childTexts;
    private int selectedGroup = 0;
    private int mode;

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Stays 1 even for an empty value, so such a group still yields a child row whose text is
        // hidden.
        return 1;
    }

    @Override
    public Object getGroup(int i) {
        return groupTitles.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // The child view reads childTexts directly, so no child object is needed.
        return null;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Every child gets id 0. With one child per group, the group position already tells
        // children apart.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they cannot follow an entry if the lists are replaced or
        // reordered.
        return false;
    }

    public GroupedExpandableAdapter(Context context, WordEntry wordEntry, int mode) {

        groupTitles   = wordEntry.getLabels();
        childTexts    = wordEntry.getValues();

        this.mode     = mode;
        this.context  = context;

        // Both inflaters come from the same Context service.
        this.groupInflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.childInflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {

        // A null parent means the row's root layout parameters from XML are not applied. The
        // recycled view is ignored and a new row is built on every call.
        view = groupInflater.inflate(LayoutRes.detailGroupItem, null);
        RelativeLayout group = (RelativeLayout) view.findViewById(ResourceIds.groupContainer);
        TextView groupTitle = (TextView) view.findViewById(ResourceIds.groupTitleText);

        // A childTexts shorter than groupTitles throws IndexOutOfBoundsException here for the
        // later groups.
        String childText = (String) childTexts.get(i);

        // A null or empty child text hides the title. The row stays in the list with no background
        // set.
        if (childText != null && !childText.equalsIgnoreCase("")) {

            // Runs only when the value is non-empty, so a label is never shown without its text.
            groupTitle.setText(AppUtils.capitalize((String) groupTitles.get(i)));

            int color;
            // Groups 0–6 each get their own colour, and groups 7 and up reuse the first one.
            switch (i) {

                case 0:
                    color = ColorRes.firstGroupBackground;
                    break;
                case 1:
                    color = ColorRes.secondGroupBackground;
                    break;
                case 2:
                    color = ColorRes.thirdGroupBackground;
                    break;
                case 3:
                    color = ColorRes.fourthGroupBackground;
                    break;
                case 4:
                    color = ColorRes.fifthGroupBackground;
                    break;
                case 5:
                    color = ColorRes.sixthGroupBackground;
                    break;
                case 6:
                    color = ColorRes.seventhGroupBackground;
                    break;
                default:
                    color = ColorRes.firstGroupBackground;
                    break;
            }

            view.setBackgroundResource(color);

        }  else {

            groupTitle.setVisibility(View.GONE);

        }

        // This adapter only works inside an ExpandableListView. Expanding each group as it is
        // drawn keeps every group open.
        ExpandableListView listView = (ExpandableListView)viewGroup;
        listView.expandGroup(i);

        return view;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View view, final ViewGroup viewGroup) {

        // The group position alone picks the text. childPosition is always 0 here because each
        // group has one child.
        final String childText = (String) childTexts.get(groupPosition);
        view = childInflater.inflate(LayoutRes.detailChildItem, null);
        TextView txtText = (TextView) view.findViewById(ResourceIds.titleText);


        // Same emptiness test as the header: equals("") and equalsIgnoreCase("") agree on the
        // empty string.
        if (childText != null && !childText.equals("")) {

            txtText.setText(childText);

        } else {
            txtText.setVisibility(View.GONE);
        }

        return view;
    }


    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning true lets taps on child rows reach the list's child click handling.
        return true;
    }
}
