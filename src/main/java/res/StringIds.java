/*
 * One static alias: gameTitle holds the games_title string id.
 */
package res;

import com.seltavik.ld.dict.R;

public abstract class StringIds {
    public static int gameTitle = R.string.games_title;
}
