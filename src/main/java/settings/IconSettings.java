/*
 * Holds five enable flags for the word detail's controls. Instances have no setters, so a change
 * goes through the second constructor, which copies all five flags and replaces one.
 */
package settings;

/**
 * Which of the word detail's controls take taps, bound into the layout. All are enabled until
 * the view model turns one off.
 */
public class IconSettings {

    public enum ControlEnable {
        ADDTOFAV_ENABLE, AUTOPLAY_ENABLE, NEXT_ENABLE, PREVIOUS_ENABLE, SPEAK_ENABLE
    }

    /**
     * These initialisers give the no-argument constructor all-true flags. In the seven-argument
     * constructor they run first and are then overwritten by the arguments.
     */
    private boolean addToFavoriteEnabled = true;
    private boolean autoPlayEnabled = true;
    private boolean nextEnabled = true;
    private boolean previousEnabled = true;
    private boolean speakEnabled = true;

    public IconSettings() {
    }

    /**
     * Keeps the five given flags and sets the named control to status.
     */
    public IconSettings(ControlEnable controlEnable, boolean status, boolean addToFavoriteEnabled, boolean autoPlayEnabled,
                        boolean nextEnabled, boolean previousEnabled, boolean speakEnabled) {
        this.addToFavoriteEnabled = addToFavoriteEnabled;
        this.autoPlayEnabled = autoPlayEnabled;
        this.nextEnabled = nextEnabled;
        this.previousEnabled = previousEnabled;
        this.speakEnabled = speakEnabled;
        // Example: (NEXT_ENABLE, false, true, true, true, true, true) keeps every flag true except
        // nextEnabled, which becomes false; the copied nextEnabled argument is ignored. A null
        // controlEnable throws NullPointerException here, so no object is returned.
        switch (controlEnable) {
            case ADDTOFAV_ENABLE:
                this.addToFavoriteEnabled = status;
                break;
            case AUTOPLAY_ENABLE:
                this.autoPlayEnabled = status;
                break;
            case NEXT_ENABLE:
                this.nextEnabled = status;
                break;
            case PREVIOUS_ENABLE:
                this.previousEnabled = status;
                break;
            case SPEAK_ENABLE:
                this.speakEnabled = status;
                break;
        }
    }

    public boolean isAddToFavoriteEnabled() {
        return addToFavoriteEnabled;
    }

    public boolean isAutoPlayEnabled() {
        return autoPlayEnabled;
    }

    public boolean isNextEnabled() {
        return nextEnabled;
    }

    public boolean isPreviousEnabled() {
        return previousEnabled;
    }

    public boolean isSpeakEnabled() {
        return speakEnabled;
    }
}
