/*
 * A single-method tap callback that gives the tapped view and its position.
 */
package app.listener;

import android.view.View;

/**
 * Told when the item at a position is tapped.
 */
public interface ClickListener {

    void onItemClick(View view, int position);
}
