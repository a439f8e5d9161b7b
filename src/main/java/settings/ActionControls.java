/*
 * Has no setters. The second constructor copies all three current flags and overrides only the one
 * the enum names, so every instance keeps its values.
 */
package settings;

/**
 * Background state of the word detail's action buttons (favourite, speak, autoplay), bound into
 * the layout. A change builds a new object, so the binding sees it.
 */
public class ActionControls {

    public enum ActionControl {
        ADD_TO_FAVORITE, SPEAK, AUTOPLAY_BG
    }

    private boolean addToFavoriteBg;
    private boolean speakBg;
    private boolean autoPlayBg;

    /**
     * All three flags start false.
     */
    public ActionControls() {
    }

    /**
     * Keeps the three given flags and sets the named control to status.
     */
    public ActionControls(ActionControl actionControl, boolean status, boolean addToFavoriteBg, boolean speakBg, boolean autoPlayBg) {
        this.addToFavoriteBg = addToFavoriteBg;
        this.speakBg = speakBg;
        this.autoPlayBg = autoPlayBg;
        // A null actionControl throws NullPointerException at this switch. For the named control,
        // status wins over its copied flag: (SPEAK, true, false, false, true) gives false, true,
        // true.
        switch (actionControl) {
            case ADD_TO_FAVORITE:
                this.addToFavoriteBg = status;
                break;
            case SPEAK:
                this.speakBg = status;
                break;
            case AUTOPLAY_BG:
                this.autoPlayBg = status;
                break;
        }
    }

    public boolean getAddToFavoriteBg() {
        return addToFavoriteBg;
    }

    public boolean getSpeakBg() {
        return speakBg;
    }

    public boolean getAutoPlayBg() {
        return autoPlayBg;
    }
}
