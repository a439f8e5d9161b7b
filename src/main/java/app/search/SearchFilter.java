/*
 * Holds the search-field text in one mutable string that starts empty, never null.
 */
package app.search;

/**
 * The text typed into a term list's search field, bound into the layout.
 */
public class SearchFilter {

    private String query = "";

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
