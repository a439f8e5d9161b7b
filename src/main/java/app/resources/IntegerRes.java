/*
 * Holds the resource id of the grid span count; read the count itself through
 * getResources().getInteger.
 */
package app.resources;

import com.seltavik.ld.dict.R;

public abstract class IntegerRes {
    public static int columnCount = R.integer.grid_span_count;
}
