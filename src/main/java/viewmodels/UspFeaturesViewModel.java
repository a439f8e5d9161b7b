/*
 * init builds the card adapter, passing this view model to it, and publishes the four card names.
 * submitFeatures fills the adapter. onFeatureClick maps a card position to an intent carrying that
 * card's data set and title.
 */
package viewmodels;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seltavik.ld.dict.activity.PeopleGridActivity;
import com.seltavik.ld.dict.activity.TopicsListActivity;

import app.resources.StringRes;
import app.ui.CategoryAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import resources.LayoutIds;

/**
 * View model of the features screen: the four feature cards and where a tap on each leads.
 * People opens the people grid; Experiment and Invention open their topics; Event opens the months.
 */
public class UspFeaturesViewModel extends ViewModel {

    // The data set and the title each card opens, in the order of the cards
    private static final String[] DATA_SETS = {"People", "Experiments", "Event", "Inventions"};
    /**
     * TITLES runs parallel to DATA_SETS and to the names published in init; a position past 3
     * throws.
     */
    private static final int[] TITLES = {StringRes.people, StringRes.experiment, StringRes.event, StringRes.invention};

    // Set by a tap until the screen comes back, so a second tap does not open a second screen
    public boolean itemClicked = false;
    private final MutableLiveData features = new MutableLiveData();
    private CategoryAdapter adapter;
    private Activity activity;

    public void init(Activity activity) {
        this.activity = activity;
        adapter = new CategoryAdapter(activity, LayoutIds.usp_feature_item, this);
        features.setValue(new ArrayList(Arrays.asList("People", "Experiment", "Event", "Invention")));
    }

    public LiveData getFeatures() {
        return features;
    }

    public CategoryAdapter getAdapter() {
        return adapter;
    }

    public void submitFeatures(ArrayList userFeatures) {
        adapter.setItems(userFeatures);
    }

    public void onFeatureClick(Integer position) {
        // Nothing in this class clears itemClicked, so after the first tap every later tap returns
        // here until outside code sets it back to false.
        if (itemClicked) {
            return;
        }
        itemClicked = true;
        // Position 0 opens the people grid and the others open TopicsListActivity; at position 2
        // the data set Event makes TopicsListViewModel list the months. A null position throws
        // NullPointerException when unboxed here.
        Intent intent = new Intent(activity, position == 0 ? PeopleGridActivity.class : TopicsListActivity.class);
        // These extra keys match the ones TopicsListViewModel.init reads.
        intent.putExtra("data_set_name_usp_list", DATA_SETS[position]);
        intent.putExtra("topics_list_title", activity.getString(TITLES[position]));
        activity.startActivity(intent);
    }
}
