/*
 * Adds fades to group expand and collapse through a set of group positions that the list view and
 * its adapter share. Expanding marks the group for a short window, during which every child view
 * the adapter binds starts transparent and fades in. Collapsing instead fades out the child views
 * already on screen and only then closes the group.
 */
package com.seltavik.ld.dict.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An ExpandableListView whose groups can open and close with their children fading in and out.
 * Its adapter must extend AnimatedExpandableListAdapter.
 */
public class ExpandableListViewAnimated extends ExpandableListView {

    private static final long ANIMATION_DURATION = 300;

    private AnimatedExpandableListAdapter adapter;

    public ExpandableListViewAnimated(Context context) {
        super(context);
    }

    public ExpandableListViewAnimated(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast fails for any other adapter type, so the animated methods always find the
        // shared set.
        this.adapter = (AnimatedExpandableListAdapter) adapter;
    }

    /**
     * Opens the group; its children fade in as they are shown.
     */
    public boolean expandGroupWithAnimation(final int groupPosition) {
        // The mark goes in before expandGroup so that child views bound in the layout that follows
        // see it. It is dropped after 300 ms, so views bound later, as when scrolling, appear at
        // once.
        adapter.expandingGroups.add(groupPosition);
        boolean expanded = expandGroup(groupPosition);
        postDelayed(() -> adapter.expandingGroups.remove(groupPosition), ANIMATION_DURATION);
        return expanded;
    }

    /**
     * Fades out the group's children on screen, then closes the group.
     */
    public boolean collapseGroupWithAnimation(final int groupPosition) {
        final List<View> children = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            // Child index i is the row at flat position first-visible + i. Packed positions tell
            // this group's child rows apart from group rows and from other groups' children.
            long position = getExpandableListPosition(getFirstVisiblePosition() + i);
            if (getPackedPositionType(position) == PACKED_POSITION_TYPE_CHILD
                    && getPackedPositionGroup(position) == groupPosition) {
                children.add(getChildAt(i));
            }
        }
        // With no child of the group on screen, for example when it is closed or scrolled away, it
        // collapses without delay.
        if (children.isEmpty()) {
            return collapseGroup(groupPosition);
        }
        for (View child : children) {
            child.animate().alpha(0f).setDuration(ANIMATION_DURATION);
        }
        // The delayed collapse's result is not returned, so this method returns true whenever it
        // animated. Alpha goes back to 1 after collapsing because these views are reused for other
        // rows.
        postDelayed(() -> {
            collapseGroup(groupPosition);
            for (View child : children) {
                child.setAlpha(1f);
            }
        }, ANIMATION_DURATION);
        return true;
    }

    /**
     * Adapter for ExpandableListViewAnimated: subclasses give their children through
     * getRealChildView and getRealChildrenCount.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        /**
         * Positions being expanded. The enclosing list view adds and removes the entries and
         * getChildView reads them.
         */
        private final Set<Integer> expandingGroups = new HashSet<>();

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        /**
         * Final, so a subclass cannot bypass the fade. A child bound while its group is marked
         * starts at alpha 0 and reaches 1 over 300 ms.
         */
        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            if (expandingGroups.contains(groupPosition)) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(ANIMATION_DURATION);
            }
            return view;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
