/*
 * Static aliases: jumbleScreenTitle holds jumble_quiz and jumbleHeading holds jumble_heading.
 */
package res;

import com.seltavik.ld.dict.R;

public abstract class Strings {
    public static int jumbleHeading = R.string.jumble_heading;
    public static int jumbleScreenTitle = R.string.jumble_quiz;
}
