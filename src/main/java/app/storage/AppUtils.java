package app.storage;

import android.app.Activity;
import android.content.Intent;

import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;

import java.io.File;

/**
 * Helpers the screens share: the start guard, messages, the network check, text formatting and
 * the signed-in user.
 */
public abstract class AppUtils {

    /**
     * The first half of every screen's start guard. The start holds only while the dictionary
     * database it built is in place, so launchState goes back to 0 when the file is gone.
     */
    public static void init() {
        String internalDbPath = GlobalApplication.preferences.getString("internalDbPath", "");
        if (!new File(internalDbPath, "ld_dictionary.db").exists()) {
            SplashActivity.launchState = 0;
        }
    }

    /**
     * The second half of the start guard: starts the app again from the splash screen. The
     * caller finishes itself.
     */
    public static void restartApp(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
