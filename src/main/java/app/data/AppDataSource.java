/*
 * A process-wide singleton that reads the category tree from DictionaryDatabase, on the calling
 * thread, the first time getCategoriesLiveData is called. Every later call returns that same
 * LiveData, so changes made to the database afterwards are not picked up.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.storage.DictionaryDatabase;

/**
 * The dictionary's categories, each with its subcategories, for the home list and the potpourri
 * table of contents. They are read once, on the first request, and the LiveData holds them from
 * then on.
 */
public class AppDataSource {

    private static AppDataSource instance;
    private MutableLiveData categories;

    public static synchronized AppDataSource getInstance() {
        if (instance == null) {
            instance = new AppDataSource();
        }
        return instance;
    }

    public LiveData getCategoriesLiveData() {
        if (categories == null) {
            categories = new MutableLiveData(DictionaryDatabase.getInstance().getCategories());
        }
        return categories;
    }
}
