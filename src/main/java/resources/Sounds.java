/*
 * Holds two R.raw ids, correct and wrong, which RawIds also holds.
 */
package resources;

import com.seltavik.ld.dict.R;

public abstract class Sounds {
    public static int correct = R.raw.correct;
    public static int wrong = R.raw.wrong;
}
