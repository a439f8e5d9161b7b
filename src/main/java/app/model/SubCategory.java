/*
 * The immutable id and name of one subcategory, both set only in the constructor.
 */
package app.model;

public class SubCategory {

    private int id;
    private String name;

    public SubCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
