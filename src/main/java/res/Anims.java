/*
 * Static aliases for the enter and exit animation ids, which resources.AnimRes also holds.
 */
package res;

import com.seltavik.ld.dict.R;

public abstract class Anims {
    public static int enter = R.anim.enter;
    public static int exit = R.anim.exit;
}
