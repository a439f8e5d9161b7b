/*
 * Style ids for a dark and a light dialog theme.
 */
package app.resources;

import com.seltavik.ld.dict.R;

public abstract class StyleIds {
    public static int darkDialogTheme = R.style.DarkDialogTheme;
    public static int lightDialogTheme = R.style.LightDialogTheme;
}
