/*
 * An empty abstract base class; it adds no fields or methods to its subclasses.
 */
package app.common;

public abstract class ObjectsBase {
}
