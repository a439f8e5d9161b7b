/*
 * Checks that ViewPool keeps recycled views per view type and gives them back newest first, with
 * null once a type has none left.
 */
package app.view.pool;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPoolTest {

    @Test
    public void recycledViewsAreReusedNewestFirstPerType() {
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        ViewPool pool = new ViewPool(2);
        pool.recycle(first, 1);
        pool.recycle(second, 1);

        // A type with nothing recycled gives null, not a view of another type.
        assertNull(pool.obtain(0));
        // The view recycled last comes out first.
        assertSame(second, pool.obtain(1));
        assertSame(first, pool.obtain(1));
        assertNull(pool.obtain(1));
    }
}
