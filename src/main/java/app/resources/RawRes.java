/*
 * Raw sound ids that the game fragment plays through SoundPlayer; tickSound plays during the last
 * ten displayed seconds.
 */
package app.resources;

import com.seltavik.ld.dict.R;

public abstract class RawRes {
    public static int correctSound = R.raw.correct;
    public static int startSound = R.raw.start;
    public static int tickSound = R.raw.tick;
    public static int wrongSound = R.raw.wrong;
}
