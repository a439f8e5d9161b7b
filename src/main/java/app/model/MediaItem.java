/*
 * The immutable id, title and picture file name of one feature item, each set only by the
 * constructor.
 */
package app.model;

/**
 * One item of a feature data set (a person, an invention, an experiment) with its picture's file
 * name.
 */
public class MediaItem {

    private int id;
    private String title;
    /**
     * A file name only, as stored; nothing here turns it into an image.
     */
    private String imageName;

    public MediaItem(int id, String title, String imageName) {
        this.id = id;
        this.title = title;
        this.imageName = imageName;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageName() {
        return imageName;
    }
}
