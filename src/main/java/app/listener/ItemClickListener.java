/*
 * Has the same signature as ClickListener but is a separate type; ItemBinding's setListener takes
 * this one.
 */
package app.listener;

import android.view.View;

/**
 * Told when the item at a position of a bound list is tapped.
 */
public interface ItemClickListener {

    void onItemClick(View view, int position);
}
