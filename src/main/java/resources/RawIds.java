/*
 * Holds four R.raw resource ids in static fields, set once when the class loads.
 */
package resources;

import com.seltavik.ld.dict.R;

public abstract class RawIds {
    public static int correctAnswerSound = R.raw.correct;
    public static int highScoreSound = R.raw.high_score;
    public static int quizStartSound = R.raw.start;
    public static int wrongAnswerSound = R.raw.wrong;
}
