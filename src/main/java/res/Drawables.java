/*
 * Static aliases for five drawable ids; the field names differ from the resource names, as
 * barContainerBackground holds panel_background.
 */
package res;

import com.seltavik.ld.dict.R;

public abstract class Drawables {
    public static int barContainerBackground = R.drawable.panel_background;
    public static int correctBarBackground = R.drawable.bar_correct;
    public static int startQuizButtonBackground = R.drawable.button_background;
    public static int totalBarBackground = R.drawable.bar_total;
    public static int wrongBarBackground = R.drawable.bar_wrong;
}
