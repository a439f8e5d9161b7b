/*
 * The immutable title and description of one event, both set only by the constructor.
 */
package app.model;

public class EventData {

    private String title;
    private String description;

    public EventData(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
