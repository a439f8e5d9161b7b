/*
 * The same four raw resources as RawRes under game-event names; correctLetter and correctSound are
 * one resource.
 */
package app.resources;

import com.seltavik.ld.dict.R;

public abstract class SoundRes {
    public static int correctLetter = R.raw.correct;
    public static int countdownTick = R.raw.tick;
    public static int gameStart = R.raw.start;
    public static int wrongLetter = R.raw.wrong;
}
