/*
 * Backs a list of featured categories, which it reads as LiveData from the shared AppDataSource.
 * initialize builds the BindingItemAdapter, and setItems fills it. A click on a category row
 * passes the chosen Category to the FeaturedListener. initialize must run before setItems, since
 * the adapter stays null until then.
 */
package app.terms;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.AppDataSource;
import app.notify.util.AnalyticsHelper;
import app.resources.ResourceIdsA;
import app.storage.AppUtils;
import app.ui.BindingItemAdapter;

import app.model.Category;

import java.util.List;

import listeners.FeaturedListener;
import listeners.HoldListener;

public class FeaturedAppsViewModel extends AndroidViewModel {

    private MutableLiveData selectedItem = new MutableLiveData();
    private BindingItemAdapter adapter;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Flips on each category click. A click while it is false selects the category, reports it and
     * sets it true; the next click only sets it back to false. The listener is therefore told on
     * every second click.
     */
    public boolean isExpanded = false;
    private FeaturedListener listener;
    private Context context;
    private LiveData categories;

    public FeaturedAppsViewModel(Application application, FeaturedListener listener) {
        super(application);
        this.listener = listener;
        categories = AppDataSource.getInstance().getCategoriesLiveData();
    }

    private Category selectCategory(Integer position) {
        // Reads the list the categories LiveData holds now, so position must be a valid index into
        // it.
        selectedItem.setValue(((List) getCategories().getValue()).get(position.intValue()));
        return (Category) selectedItem.getValue();
    }

    public void onCategoryClick(View view, Integer position) {
        if (!isExpanded) {
            Category item = selectCategory(position);
            this.listener.onTermsClicked(item, view);
            isExpanded = true;
        } else
            isExpanded = false;
    }

    public BindingItemAdapter getAdapter() {
        return adapter;
    }

    public LiveData getCategories() {
        return categories;
    }

    public void initialize(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        adapter = new BindingItemAdapter(ResourceIdsA.featuredItemLayout, this, this.context);
    }

    public void setItems(List items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public void onDeveloperClick(View view) {
        // Each call attaches a new hold listener. The view is disabled while held; on release it
        // is re-enabled, an external page opens and an analytics event is logged.
        AppUtils.attachHoldListener(view, new HoldListener() {
            @Override
            public void onHoldStart() {
                view.setEnabled(false);
            }

            @Override
            public void onHoldEnd() {
                view.setEnabled(true);
                AppUtils.openUrl(context, "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
                AnalyticsHelper.getInstance(context)
                        .logSelectContent("user_action", "Featured clicked", "Other apps");
            }
        });
    }
}
