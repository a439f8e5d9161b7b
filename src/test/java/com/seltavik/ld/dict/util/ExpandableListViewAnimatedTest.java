/*
 * Checks, under Robolectric, that ExpandableListViewAnimated closes a group only after its
 * collapse animation has run. A list with one group of two text children is expanded, then
 * collapsed. The group's expanded state is read right after the collapse call and again after the
 * main looper's clock has moved on by 300 ms.
 */
package com.seltavik.ld.dict.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpandableListViewAnimatedTest {

    @Test
    public void collapseClosesTheGroupOnlyOnceItsChildrenHaveFadedOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandableListViewAnimated list = new ExpandableListViewAnimated(activity);
        // The adapter only ever answers for group 0, which has two children. getRealChildView
        // builds a new TextView on every call and never reuses convertView.
        list.setAdapter(new ExpandableListViewAnimated.AnimatedExpandableListAdapter() {
            public View getRealChildView(int group, int child, boolean last, View convertView, ViewGroup parent) {
                TextView text = new TextView(activity);
                text.setText("child " + child);
                return text;
            }
            public int getRealChildrenCount(int group) { return 2; }
            public int getGroupCount() { return 1; }
            public Object getGroup(int group) { return group; }
            public Object getChild(int group, int child) { return child; }
            public long getGroupId(int group) { return group; }
            public long getChildId(int group, int child) { return child; }
            public boolean hasStableIds() { return false; }
            public View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
                return new TextView(activity);
            }
            public boolean isChildSelectable(int group, int child) { return true; }
        });
        activity.setContentView(list);

        list.expandGroupWithAnimation(0);
        // idle() runs the main-looper tasks that are already due, without moving the clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isGroupExpanded(0));

        list.collapseGroupWithAnimation(0);
        // The group still counts as expanded straight after the call, so
        // collapseGroupWithAnimation does not close it synchronously.
        assertTrue(list.isGroupExpanded(0));
        // idleFor moves the looper's clock forward by 300 ms and runs the delayed work, after
        // which the group must be closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(list.isGroupExpanded(0));
    }
}
