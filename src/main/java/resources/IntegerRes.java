/*
 * One static alias, for the grid span count integer resource.
 */
package resources;

import com.seltavik.ld.dict.R;

public abstract class IntegerRes {
    public static int gridSpanCount = R.integer.grid_span_count;
}
