/*
 * A singleton that queries DictionaryDatabase for a subcategory's terms on every getTerms call, on
 * the calling thread, and wraps the result in a new LiveData each time, so observers of an earlier
 * LiveData never see later results.
 */
package app.data;

import androidx.lifecycle.MutableLiveData;

import app.storage.DictionaryDatabase;

/**
 * The terms of one subcategory, by name, each with its lite flag. The returned LiveData already
 * holds the list.
 */
public class TermRepository {

    private static TermRepository instance;

    public static synchronized TermRepository getInstance() {
        if (instance == null) {
            instance = new TermRepository();
        }
        return instance;
    }

    public MutableLiveData getTerms(int subcategoryId) {
        return new MutableLiveData(DictionaryDatabase.getInstance().searchEntitiesInSubcategory(subcategoryId, null));
    }
}
