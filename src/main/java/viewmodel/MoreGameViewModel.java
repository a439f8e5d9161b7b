/*
 * loadGames keeps the activity and publishes DictionaryManager's game list. setItems then builds
 * the card adapter from a list, and a card tap opens NewsDetailWebViewActivity with that game's
 * address.
 */
package viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seltavik.ld.dict.activity.NewsDetailWebViewActivity;

import app.listener.ItemClickListener;
import app.storage.DictionaryManager;
import app.ui.StringRecyclerAdapter;

import java.util.List;

import resources.LayoutIds;

/**
 * View model of the more-games screen: one card per game; a tap opens the game's page.
 */
public class MoreGameViewModel extends ViewModel implements ItemClickListener {

    private final MutableLiveData games = new MutableLiveData();
    private StringRecyclerAdapter adapter;
    private Activity activity;
    /**
     * Holds the list given to setItems; onItemClick reads it at the same position the adapter
     * shows.
     */
    private List items;

    public void loadGames(Activity activity) {
        this.activity = activity;
        games.setValue(DictionaryManager.getInstance().getMoreGames());
    }

    public LiveData getGames() {
        return games;
    }

    public StringRecyclerAdapter getAdapter() {
        return adapter;
    }

    // Each game is its title and its page address
    public void setItems(List allGames) {
        items = allGames;
        // Titles keep list order, so adapter position i is game i. activity must already be set by
        // loadGames, because the adapter is built with it. Each element must be a String[], or the
        // cast throws ClassCastException.
        String[] titles = new String[allGames.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((String[]) allGames.get(i))[0];
        }
        adapter = new StringRecyclerAdapter(activity, titles, this, LayoutIds.card_more_games);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, NewsDetailWebViewActivity.class);
        // The address goes out under the extra key "url".
        intent.putExtra("url", ((String[]) items.get(position))[1]);
        activity.startActivity(intent);
    }
}
