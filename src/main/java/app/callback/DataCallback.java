/*
 * onDataLoaded carries the document's fields as a map from string to string; onFailure carries the
 * exception.
 */
package app.callback;

import java.util.Map;

/**
 * Gets the fields of a document read from the server, or why it could not be read.
 */
public interface DataCallback {

    void onDataLoaded(Map<String, String> data);

    void onFailure(Exception exception);
}
