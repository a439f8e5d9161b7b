/*
 * Holds shown flags for the next and previous icons. Unlike the other settings classes, it also
 * has setters that change an instance in place.
 */
package settings;

/**
 * Whether the word detail shows its next and previous icons, bound into the layout.
 */
public class NavControls {

    public enum NavIcon {
        NEXT_ICON, PREVIOUS_ICON
    }

    private boolean nextShown;
    private boolean previousShown;

    public NavControls() {
    }

    /**
     * Keeps the two given flags and sets the named icon to status.
     */
    public NavControls(NavIcon navIcon, boolean status, boolean previousShown, boolean nextShown) {
        // The parameters come previous before next, the reverse of the field order.
        this.previousShown = previousShown;
        this.nextShown = nextShown;
        // Any navIcon other than NEXT_ICON, null included, sets previousShown.
        if (navIcon == NavIcon.NEXT_ICON) {
            this.nextShown = status;
        } else {
            this.previousShown = status;
        }
    }

    public boolean isNextShown() {
        return nextShown;
    }

    public boolean isPreviousShown() {
        return previousShown;
    }

    public void setNextEnabled(boolean nextShown) {
        this.nextShown = nextShown;
    }

    public void setPreviousEnabled(boolean previousShown) {
        this.previousShown = previousShown;
    }
}
