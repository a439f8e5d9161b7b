/*
 * Static aliases for fourteen view ids with snake-case field names, some of which hold camel-case
 * ids.
 */
package resources;

import com.seltavik.ld.dict.R;

public abstract class Ids {
    public static int answer_text = R.id.answer_text;
    public static int back_button = R.id.back_button;
    /**
     * check_button holds R.id.checkButton, and the footer, result, retry, root and skip fields do
     * the same, so search by the R name when renaming a view id.
     */
    public static int check_button = R.id.checkButton;
    public static int extra_button = R.id.extra_button;
    public static int footer_layout = R.id.footerLayout;
    public static int list_option = R.id.list_option;
    public static int result_image = R.id.resultImage;
    public static int result_list = R.id.result_list;
    public static int retry_button = R.id.retryButton;
    public static int root_layout = R.id.rootLayout;
    public static int rows_container = R.id.rows_container;
    public static int skip_button = R.id.skipButton;
    public static int toolbar = R.id.toolbar;
    public static int undo_button = R.id.undo_button;
}
