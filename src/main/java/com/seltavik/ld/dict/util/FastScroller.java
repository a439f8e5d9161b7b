/*
 * Builds its own two children, a letter bubble to the left of a thin handle, and keeps both at one
 * vertical position. After attach, list scrolling moves them to match the scroll offset. Touches
 * on the strip move the list to the matching item and show its letter. While the bubble is
 * visible, the list's own scroll events are ignored so they do not fight the finger.
 */
package com.seltavik.ld.dict.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A strip beside a list: touching or dragging it scrolls the list to the same share of its
 * items and shows the first letter of the item reached. The handle follows the list's scrolling.
 */
public class FastScroller extends LinearLayout {

    private final TextView bubble;
    private final View handle;
    private RecyclerView recyclerView;
    private ArrayList names;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        bubble = new TextView(context);
        bubble.setTextColor(Color.WHITE);
        bubble.setBackgroundColor(Color.DKGRAY);
        bubble.setGravity(Gravity.CENTER);
        bubble.setVisibility(INVISIBLE);
        // dp converts sizes at the device density: 40 dp at density 2.75 is 110 px.
        addView(bubble, new LayoutParams(dp(40), dp(40)));
        handle = new View(context);
        handle.setBackgroundColor(Color.GRAY);
        addView(handle, new LayoutParams(dp(8), dp(40)));
    }

    /**
     * names holds the label of each item of the list, in the list's order.
     */
    public void attach(RecyclerView recyclerView, ArrayList names) {
        this.recyclerView = recyclerView;
        this.names = names;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!bubble.isShown()) {
                    // share is how far the list is through its scrollable distance. With range
                    // 2000, extent 500 and offset 750, it is 750 / 1500 = 0.5. A list that cannot
                    // scroll gives 0.
                    int range = view.computeVerticalScrollRange() - view.computeVerticalScrollExtent();
                    float share = range > 0 ? (float) view.computeVerticalScrollOffset() / range : 0f;
                    moveTo(share);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before attach, or with no names, touches are left to LinearLayout.
        if (recyclerView == null || names == null || names.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float share = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
                // The touch height picks the item by its share of the count. With 26 names, share
                // 0.5 gives position 13, and share 1 gives 26, held to the last index, 25.
                int position = Math.min(names.size() - 1, (int) (share * names.size()));
                recyclerView.scrollToPosition(position);
                String name = String.valueOf(names.get(position));
                // An empty label shows an empty bubble rather than failing on substring.
                bubble.setText(name.isEmpty() ? "" : name.substring(0, 1).toUpperCase());
                bubble.setVisibility(VISIBLE);
                moveTo(share);
                // Returning true for the down event keeps the following move and up events coming
                // to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                bubble.setVisibility(INVISIBLE);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float share) {
        // The handle's top moves within the height the handle leaves free. With height 1000 px,
        // handle 110 px and share 0.5, y is 445.
        float y = share * (getHeight() - handle.getHeight());
        handle.setY(y);
        bubble.setY(y);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
