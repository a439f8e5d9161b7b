package app.resources;

import com.seltavik.ld.dict.R;

public abstract class AnimIds {
    public static int enter = R.anim.enter;
    public static int enterAnim = R.anim.enter;
    public static int enterAnimation = R.anim.enter;
    public static int enterTransition = R.anim.enter;
    public static int enter_transition = R.anim.enter;
    public static int exit = R.anim.exit;
    public static int exitAnim = R.anim.exit;
    public static int exitAnimation = R.anim.exit;
    public static int exitTransition = R.anim.exit;
    public static int exit_transition = R.anim.exit;
}
