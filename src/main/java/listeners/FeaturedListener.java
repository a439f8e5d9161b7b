/*
 * A single callback that passes both the tapped category and the view that was tapped.
 */
package listeners;

import android.view.View;

import app.model.Category;

/**
 * Told when a featured category is tapped on the home screen.
 */
public interface FeaturedListener {

    void onTermsClicked(Category category, View view);
}
