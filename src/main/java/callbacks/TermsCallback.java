/*
 * Lets the terms loader drive its screen: progress, pager setup, background colour and closing.
 */
package callbacks;

/**
 * The terms screen as its loader sees it.
 */
public interface TermsCallback {

    void setProgressVisible(boolean visible);

    void closeScreen();

    void setupPager();

    void setBackgroundColor(int colorSet);
}
