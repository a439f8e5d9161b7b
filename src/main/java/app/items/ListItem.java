/*
 * An immutable pair of a row's text and its done flag, both set only in the constructor.
 */
package app.items;

/**
 * One row of a status list: its text and whether it is done.
 */
public class ListItem {

    private final String text;
    private final boolean done;

    public ListItem(String text, boolean done) {
        this.text = text;
        this.done = done;
    }

    public String getText() {
        return text;
    }

    public boolean isDone() {
        return done;
    }
}
