/*
 * A plain object whose single public int field is read and written directly, with no accessors.
 */
package handlers;

/**
 * Bound into the terms screen; the loader writes the page to open first into currentPosition
 * (-1 when the caller named none).
 */
public class TermClickHandler {

    public int currentPosition;
}
