/*
 * Holds R.id view ids as static fields, so layout views can be looked up by these names.
 */
package resources;

import com.seltavik.ld.dict.R;

public abstract class ViewIds {
    public static int fastScroller = R.id.fastScroller;
    public static int nextButton = R.id.nextButton;
    /**
     * option1Button to option4Button are four separate fields, not an array, so each option is
     * read by its own name.
     */
    public static int option1Button = R.id.option1Button;
    public static int option2Button = R.id.option2Button;
    public static int option3Button = R.id.option3Button;
    public static int option4Button = R.id.option4Button;
    public static int pager = R.id.pager;
    public static int passageLabel = R.id.passageLabel;
    public static int passageText = R.id.passageText;
    public static int questionText = R.id.questionText;
    public static int skipButton = R.id.skipButton;
    public static int toolbar = R.id.toolbar;
}
