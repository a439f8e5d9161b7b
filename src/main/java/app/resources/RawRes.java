package app.resources;

import com.seltavik.ld.dict.R;

public abstract class RawRes {
    public static int correct = R.raw.correct;
    public static int correctSound = R.raw.correct;
    public static int ding = R.raw.start;
    public static int gameStart = R.raw.start;
    public static int rightButtonSound = R.raw.correct;
    public static int startSound = R.raw.start;
    public static int tick = R.raw.tick;
    public static int tickSound = R.raw.tick;
    public static int wrong = R.raw.wrong;
    public static int wrongButtonSound = R.raw.wrong;
    public static int wrongSound = R.raw.wrong;
}
