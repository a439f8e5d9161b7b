/*
 * The same raw sounds as RawRes, without the tick sound the game uses.
 */
package app.resources;

import com.seltavik.ld.dict.R;

public abstract class RawIds {
    public static int correctSound = R.raw.correct;
    public static int startSound = R.raw.start;
    public static int wrongSound = R.raw.wrong;
}
