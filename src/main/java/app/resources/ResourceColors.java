/*
 * Two color ids, index_background and index_text, kept apart from ColorRes.
 */
package app.resources;

import com.seltavik.ld.dict.R;

public abstract class ResourceColors {
    public static int indexBackground = R.color.index_background;
    public static int indexText = R.color.index_text;
}
