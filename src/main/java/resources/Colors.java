/*
 * Static aliases for color ids; several field names differ from their colors, as dialog_title
 * holds dialog_title_background.
 */
package resources;

import com.seltavik.ld.dict.R;

public abstract class Colors {
    public static int dark_background = R.color.dark_background;
    public static int dialog_title = R.color.dialog_title_background;
    /**
     * term_background_1 through term_background_8 hold palette_1 through palette_8 in order; they
     * are separate fields, not an array, so choosing one by number needs explicit code.
     */
    public static int term_background_1 = R.color.palette_1;
    public static int term_background_2 = R.color.palette_2;
    public static int term_background_3 = R.color.palette_3;
    public static int term_background_4 = R.color.palette_4;
    public static int term_background_5 = R.color.palette_5;
    public static int term_background_6 = R.color.palette_6;
    public static int term_background_7 = R.color.palette_7;
    public static int term_background_8 = R.color.palette_8;
    public static int word_background = R.color.word_background;
}
