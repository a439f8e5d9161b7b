/*
 * One category with an id, a name and a mutable raw list of subcategories that starts out empty.
 */
package app.model;

import java.util.ArrayList;

/**
 * A dictionary category with its subcategories. The list is read in order_sequence order, so the
 * order value itself is not kept.
 */
public class Category {

    private String name;
    private int id;
    private ArrayList subCategories = new ArrayList();

    /**
     * order is accepted but dropped, so the order of categories comes only from their position in
     * a list.
     */
    public Category(int order, String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes made through it change the category.
     */
    public ArrayList getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(ArrayList subCategories) {
        this.subCategories = subCategories;
    }
}
