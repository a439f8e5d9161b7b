/*
 * Static aliases for eighteen view ids, each field named exactly as its id.
 */
package res;

import com.seltavik.ld.dict.R;

public abstract class Ids {
    /**
     * These fields are not final, so they are not compile-time constants: switch case labels
     * cannot use them, and code reads them at run time.
     */
    public static int bannerLayout = R.id.bannerLayout;
    public static int barContainer = R.id.barContainer;
    public static int correctBar = R.id.correctBar;
    public static int correctText = R.id.correctText;
    public static int countLabel = R.id.countLabel;
    public static int footerView = R.id.footerView;
    public static int quesSeekBar = R.id.quesSeekBar;
    /**
     * resources.Ids also holds this id, as retry_button, and the toolbar id below under the same
     * name.
     */
    public static int retryButton = R.id.retryButton;
    public static int separatorView = R.id.separatorView;
    public static int startButton = R.id.startButton;
    public static int startQuizButton = R.id.startQuizButton;
    public static int titleLabel = R.id.titleLabel;
    public static int toolbar = R.id.toolbar;
    public static int totalBar = R.id.totalBar;
    public static int totalText = R.id.totalText;
    public static int typeLabel = R.id.typeLabel;
    public static int wrongBar = R.id.wrongBar;
    public static int wrongText = R.id.wrongText;
}
