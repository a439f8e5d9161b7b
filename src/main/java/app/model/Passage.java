/*
 * Holds only a passage's text; the constructor drops its id argument.
 */
package app.model;

public class Passage {

    private String text;

    public Passage(int id, String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
