/*
 * Holds the same three R.raw ids as RawRes, under different field names.
 */
package resources;

import com.seltavik.ld.dict.R;

public abstract class SoundRes {
    public static int correctAnswer = R.raw.correct;
    public static int quizStart = R.raw.start;
    public static int wrongAnswer = R.raw.wrong;
}
