/*
 * Mirrors generated view identifiers from R.id as static int fields, which are assigned when this
 * class is first initialized.
 */
package resources;

import com.seltavik.ld.dict.R;

public abstract class ResourceIds {
    public static int childTitle = R.id.childTitle;
    public static int groupContainer = R.id.groupContainer;
    public static int groupTitle = R.id.groupTitle;
    /**
     * The five option fields carry the view ids for answer choices A through E.
     */
    public static int optionA = R.id.optionA;
    public static int optionB = R.id.optionB;
    public static int optionC = R.id.optionC;
    public static int optionD = R.id.optionD;
    public static int optionE = R.id.optionE;
    public static int questionText = R.id.questionText;
}
