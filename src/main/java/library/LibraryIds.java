/*
 * Holds one mutable static int, resourceId, with a fixed initial value.
 */
package library;

public abstract class LibraryIds {
    public static int resourceId = 2131296586;
}
