/*
 * The same two animation ids as res.Anims, under the same field names.
 */
package resources;

import com.seltavik.ld.dict.R;

public abstract class AnimRes {
    public static int enter = R.anim.enter;
    public static int exit = R.anim.exit;
}
