/*
 * init reads the title and data set name from the intent, builds the grid adapter and publishes a
 * list of names. The screen hands names back through submitTopics. onTopicClick turns a position
 * into the next screen's intent, chosen by the data set.
 */
package viewmodels;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seltavik.ld.dict.activity.EventsActivity;
import com.seltavik.ld.dict.activity.FeatureDetailActivity;
import com.seltavik.ld.dict.activity.QuotesListActivity;

import app.model.MediaItem;
import app.storage.DictionaryManager;
import app.ui.GridAdapter;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * View model of the topics screen: the items of the data set named by the intent, for the Event
 * data set the twelve months, for Quotes the quotes' subcategories. A tap opens the item's
 * details, the events of that month or the quotes of that subcategory.
 */
public class TopicsListViewModel extends ViewModel {

    private final MutableLiveData topics = new MutableLiveData();
    private GridAdapter adapter;
    private Activity activity;
    private String title;
    private String dataSetName;
    /**
     * Set only for data sets other than Event and Quotes; onTopicClick treats a null items as the
     * month list.
     */
    private ArrayList items;

    public void init(Activity activity, Intent intent) {
        this.activity = activity;
        title = intent.getStringExtra("topics_list_title");
        dataSetName = intent.getStringExtra("data_set_name_usp_list");
        adapter = new GridAdapter(activity);
        ArrayList names = new ArrayList();
        if ("Event".equals(dataSetName)) {
            // getMonths returns thirteen entries, the last one empty for calendars with a
            // thirteenth month, so subList keeps only January to December. Locale.US fixes the
            // English names whatever the device language.
            names.addAll(Arrays.asList(new DateFormatSymbols(Locale.US).getMonths()).subList(0, 12));
        } else if ("Quotes".equals(dataSetName)) {
            // names is replaced by the returned list rather than filled, and items stays null.
            names = DictionaryManager.getInstance().getQuoteSubCats(dataSetName);
        } else {
            items = DictionaryManager.getInstance().search(dataSetName, null);
            // Each title sits at the same position as its item, so a grid position also indexes
            // items.
            for (int i = 0; i < items.size(); i++) {
                names.add(((MediaItem) items.get(i)).getTitle());
            }
        }
        topics.setValue(names);
    }

    public LiveData getTopics() {
        return topics;
    }

    public GridAdapter getAdapter() {
        return adapter;
    }

    public void submitTopics(ArrayList topicNames) {
        adapter.setItems(topicNames);
    }

    public void onTopicClick(int position) {
        Intent intent;
        // Quotes is tested first because its items is also null.
        if ("Quotes".equals(dataSetName)) {
            intent = new Intent(activity, QuotesListActivity.class);
            intent.putExtra("catname", dataSetName);
            // The subcategory comes from the topics value, so the list passed to submitTopics must
            // be in the same order.
            intent.putExtra("subcatname", (String) ((ArrayList) topics.getValue()).get(position));
        } else if (items == null) {
            // Months are numbered from 1
            intent = new Intent(activity, EventsActivity.class);
            // Example: a tap on position 2 sends event_month 3 and the title "March".
            intent.putExtra("event_month", position + 1);
            intent.putExtra("topics_list_title", (String) ((ArrayList) topics.getValue()).get(position));
        } else {
            // Every tap sends the ids of all items plus the tapped position, so the detail screen
            // receives the whole set.
            ArrayList termIds = new ArrayList();
            for (int i = 0; i < items.size(); i++) {
                termIds.add(((MediaItem) items.get(i)).getId());
            }
            intent = new Intent(activity, FeatureDetailActivity.class);
            intent.putExtra("fromPage", "Topics Page");
            intent.putIntegerArrayListExtra("usp_detail_term_ids", termIds);
            intent.putExtra("usp_detail_term_pos", position);
            intent.putExtra("usp_detail_title", title + " Details");
            intent.putExtra("usp_data_set_name", dataSetName);
        }
        activity.startActivity(intent);
    }
}
