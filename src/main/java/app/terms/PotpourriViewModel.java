/*
 * Drives an expandable table of contents of categories and their sub-categories, and opens
 * PotpurriTableActivity for the sub-category picked. initialize stores the activity, opens the
 * shared preferences and builds the ExpandableTocAdapter; setItems then fills its groups.
 * onSubCategoryClick finds the category by group position in the categories LiveData. Each table
 * opened is counted in preferences so that non-premium users now and then get an interstitial
 * first. The activity given to initialize must also be an ActionBarImplementation, since the click
 * handler casts it to show the ad.
 */
package app.terms;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.PotpurriTableActivity;

import app.data.AppDataSource;
import app.storage.AppUtils;
import app.ui.ExpandableTocAdapter;

import app.model.Category;
import app.model.SubCategory;

import java.util.List;

import listeners.InterstitialCallback;

public class PotpourriViewModel extends AndroidViewModel {
    private MutableLiveData selectedItem = new MutableLiveData();
    private ExpandableTocAdapter adapter;
    private Activity activity;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private LiveData categories = AppDataSource.getInstance().getCategoriesLiveData();

    public PotpourriViewModel(Application application) {
        super(application);
    }

    private Category selectCategory(int parent) {
        selectedItem.setValue(((List) getCategories().getValue()).get(parent));
        return (Category) selectedItem.getValue();
    }

    public ExpandableTocAdapter getAdapter() {
        return adapter;
    }

    public LiveData getCategories() {
        return categories;
    }

    public void initialize(FragmentActivity activity) {
        this.activity = activity;
        prefs = activity.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        adapter = new ExpandableTocAdapter(activity);
    }

    public void setItems(List items) {
        adapter.setGroups(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * parent is the group index and child the index into that category's sub-categories; the
     * result is always false.
     */
    public boolean onSubCategoryClick(int parent, int child) {
        Category item = selectCategory(parent);

        // The extras carry the sub-category id and its name. They also carry a heading: the
        // category name passed through AppUtils.capitalize, then " - ", then the sub-category
        // name.
        final Intent intent = new Intent(this.activity, PotpurriTableActivity.class);
        intent.putExtra("subcatId", ((SubCategory) item.getSubCategories().get(child)).getId());
        intent.putExtra("head", AppUtils.capitalize(item.getName()) + " - " + ((SubCategory) item.getSubCategories().get(child)).getName());

        intent.putExtra("catselected", ((SubCategory) item.getSubCategories().get(child)).getName());
        // Non-premium users see an interstitial once the counter reaches 4. When one is shown,
        // the counter is reset and the table opens after the ad is dismissed. Example: from 0, four
        // opens go straight through and raise it to 4, and the fifth shows the ad. With no ad
        // loaded the table opens at once and the counter stays, so the next open tries again.
        if (prefs.getBoolean("ispremium", false) == false && prefs.getInt("for_potpourri_interstitial_counter", 0) >= 4) {
            // The intent is final so that the callback can start it once the ad closes.
            if (!((ActionBarImplementation) activity).showInterstitialAd(new InterstitialCallback() {
                @Override
                public void onAdClosed(boolean adIsStopped) {
                    prefsEditor.putInt("for_potpourri_interstitial_counter", 0);
                    prefsEditor.apply();
                    // FLAG_ACTIVITY_SINGLE_TOP keeps a new copy of the table from being stacked
                    // when one is already on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }
            })) {
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
            }
        } else {
            // Premium users also take this branch, so their counter rises too, but they never
            // reach the ad check.
            prefsEditor.putInt("for_potpourri_interstitial_counter", prefs.getInt("for_potpourri_interstitial_counter", 0) + 1);
            prefsEditor.apply();
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
        return false;
    }
}
