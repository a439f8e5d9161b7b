/*
 * Exposes the home options menu resource id as the static field homeMenu.
 */
package resources;

import com.seltavik.ld.dict.R;

public abstract class MenuIds {
    public static int homeMenu = R.menu.home_options;
}
