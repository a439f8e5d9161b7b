/*
 * Maps the UI's color roles to color resource ids. Several roles share one resource, so editing
 * that resource changes every role that points at it. The values are ids, to be resolved with
 * getResources().getColor or used as background resources, as the game fragment does.
 */
package app.resources;

import com.seltavik.ld.dict.R;

public abstract class ColorRes {
    /**
     * The eight palette entries. firstGroupBackground through seventhGroupBackground reuse
     * palette_1 to palette_7, and palette_8 has no group role.
     */
    public static int categoryColor1 = R.color.palette_1;
    public static int categoryColor2 = R.color.palette_2;
    public static int categoryColor3 = R.color.palette_3;
    public static int categoryColor4 = R.color.palette_4;
    public static int categoryColor5 = R.color.palette_5;
    public static int categoryColor6 = R.color.palette_6;
    public static int categoryColor7 = R.color.palette_7;
    public static int categoryColor8 = R.color.palette_8;
    public static int correctColor = R.color.correct_text;
    public static int darkBackground = R.color.dark_background;
    public static int dialogTitleBackground = R.color.dialog_title_background;
    public static int evenRowBackground = R.color.row_even;
    public static int fifthGroupBackground = R.color.palette_5;
    public static int firstGroupBackground = R.color.palette_1;
    public static int fourthGroupBackground = R.color.palette_4;
    public static int groupBackground = R.color.group_background;
    public static int groupTitleColor = R.color.group_title;
    public static int highlightBackground = R.color.highlight_background;
    public static int highlightColor = R.color.highlight;
    /**
     * letterColor, tileColor, tileHidden and tileText all name tile_hidden.
     */
    public static int letterColor = R.color.tile_hidden;
    public static int linkColor = R.color.link;
    public static int lockedTermColor = R.color.locked_text;
    public static int nextTextColor = R.color.next_text;
    public static int oddRowBackground = R.color.row_odd;
    /**
     * textColor and option_text share text_primary, and selectedCategoryBackground and
     * selectedChoiceBackground share selected_background.
     */
    public static int option_checked = R.color.option_checked;
    public static int option_text = R.color.text_primary;
    public static int secondGroupBackground = R.color.palette_2;
    public static int selectedCategoryBackground = R.color.selected_background;
    public static int selectedChoiceBackground = R.color.selected_background;
    public static int seventhGroupBackground = R.color.palette_7;
    public static int sixthGroupBackground = R.color.palette_6;
    public static int spinnerBackground = R.color.spinner_background;
    public static int status_text = R.color.status_text;
    public static int textColor = R.color.text_primary;
    public static int thirdGroupBackground = R.color.palette_3;
    public static int tileColor = R.color.tile_hidden;
    /**
     * The game fragment uses tileHidden for both a hidden tile's background and its text color,
     * which is what keeps the letter invisible.
     */
    public static int tileHidden = R.color.tile_hidden;
    public static int tileText = R.color.tile_hidden;
    public static int white = R.color.white;
    public static int wrongColor = R.color.wrong_text;
}
