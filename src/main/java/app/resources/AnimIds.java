/*
 * Animation resource ids for entering and leaving, kept as static int fields.
 */
package app.resources;

import com.seltavik.ld.dict.R;

public abstract class AnimIds {
    public static int enterAnim = R.anim.enter;
    public static int exitAnim = R.anim.exit;
}
