/*
 * Static aliases for eight drawable ids; sign and topics_background each come as a pair with a
 * dark variant.
 */
package resources;

import com.seltavik.ld.dict.R;

public abstract class Drawables {
    /**
     * The field names drop the icon_ and _button parts of the resource names.
     */
    public static int correct = R.drawable.icon_correct;
    public static int sign = R.drawable.sign;
    public static int sign_dark = R.drawable.sign_dark;
    public static int skip = R.drawable.skip_button;
    public static int topics_background_dark = R.drawable.topics_background_dark;
    public static int topics_background_light = R.drawable.topics_background_light;
    public static int undo = R.drawable.icon_undo;
    public static int wrong = R.drawable.icon_wrong;
}
