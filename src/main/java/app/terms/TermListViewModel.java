/*
 * Backs a paged list of terms. init takes the page's arguments, loads the subcategory's terms from
 * TermRepository and keeps a full copy in allTerms for filtering. search and reloadAndSearch
 * publish a filtered list as a new LiveData in termsData and ask the listener to reload. setTerms
 * takes the list to show, rebuilds the A–Z side index from it and refreshes the adapter. A tap on
 * a term either shows the upgrade prompt or starts CubeViewActivity with the ids the user may page
 * through. init must run first, because it sets the fragment, prefs, adapter and allTerms that the
 * other methods use.
 */
package app.terms;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.seltavik.ld.dict.activity.CubeViewActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;

import app.data.TermRepository;
import app.callbacks.TermListCallbacks;
import app.model.WordEntry;
import app.resources.ResourceColors;
import app.resources.ResourceIds;
import app.resources.ResourceIdsA;
import app.resources.ResourceIdsD;
import app.scramble.RewardedListFragment;
import app.storage.AppUtils;
import app.ui.BindingListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TermListViewModel extends AndroidViewModel {

    /**
     * Holder built by the latest search or reloadAndSearch; each call creates a new one rather
     * than posting to the old one.
     */
    private MutableLiveData searchResults;
    private LiveData termsData;
    private SharedPreferences prefs;
    private RewardedListFragment fragment;
    private BindingListAdapter termAdapter;
    private int subCatId;
    private String subCatName;
    private String catName;
    /**
     * Comes from the bundle in init and is recomputed from preferences in reloadAndSearch; it
     * decides locking in onTermClicked and is passed to the adapter.
     */
    private boolean premium;
    /**
     * List currently shown; the positions given to onTermClicked and stored in the letter index
     * refer to this list.
     */
    private List terms;
    Context context;
    /**
     * Unfiltered snapshot of the subcategory's terms that search filters; init and reloadAndSearch
     * refresh it.
     */
    private List allTerms = null;
    TermListCallbacks listener;

    public TermListViewModel(Application application, TermListCallbacks l) {
        super(application);
        listener = l;
    }

    /**
     * Replaces the column's children with one label per map key, in the map's insertion order. The
     * weight sum equals the key count, and each label has weight 1 and zero height, so the letters
     * share the column's height equally. Tapping a label passes that letter's first position to
     * listener.updateCounter.
     */
    private void showAlphabetIndex(Map indexMap) {
        LinearLayout indexColumn = fragment.getView().findViewById(ResourceIds.alphabetIndex);
        indexColumn.removeAllViews();

        List<String> listKey = new ArrayList<String>(indexMap.keySet());
        indexColumn.setWeightSum(listKey.size());
        LayoutInflater vi;
        for (String key : listKey) {
            vi = fragment.getActivity().getLayoutInflater();
            TextView textView = (TextView) vi.inflate(ResourceIdsA.alphabetIndexItem, null);
            LinearLayout.LayoutParams lparam = new
                    LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, 0));
            lparam.weight = 1.0f;
            textView.setLayoutParams(lparam);
            textView.setText(key);
            textView.setTextColor(context.getResources().getColor(ResourceColors.indexText));
            textView.setBackgroundColor(context.getResources().getColor(ResourceColors.indexBackground));
            textView.setTextSize(10);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView tv = (TextView) view;
                    listener.updateCounter((Integer) indexMap.get(tv.getText()));
                }
            });
            indexColumn.addView(textView);
        }

    }

    /**
     * Maps each lowercase first letter to the position of the first term that starts with it,
     * keeping first-seen order. For Apple, axe, Bee it gives a→0, b→2. A null terms list gives an
     * empty map.
     */
    private Map buildAlphabetIndex() {
        Map indexMap = new LinkedHashMap();
        if (terms != null) {
            String firstLetter;
            for (int i = 0; i < terms.size(); i++) {
                firstLetter = ((WordEntry) terms.get(i)).getWord().toLowerCase().substring(0, 1);
                if (indexMap.get(firstLetter)
                        == null) {
                    indexMap.put(firstLetter, i); //alphabet, start pos of alphabet term
                }
            }
        }

        return indexMap;
    }

    private void onLaterClicked(DialogInterface dialog, int which) {
        listener.showRewardedAd();
    }

    public BindingListAdapter getTermAdapter() {
        return termAdapter;
    }

    public LiveData getTermsData() {
        return termsData;
    }

    public void init(RewardedListFragment f, Bundle b) {
        context = f.getContext();
        // A recreated page reports to itself, not to the page that the surviving model was made with.
        listener = f;
        prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        fragment = f;
        subCatId = b.getInt("sub_cat_id");
        subCatName = b.getString("sub_cat_name");
        catName = b.getString("cat_name");
        premium = b.getBoolean("premium");
        termsData = TermRepository.getInstance()
                .getTerms(subCatId);
        copyTerms(termsData);
        termAdapter = new BindingListAdapter(ResourceIdsA.termListItem, this, fragment, premium);

    }

    /**
     * Reads termsData's current value at once instead of observing it, so the LiveData must
     * already hold a list when this runs.
     */
    private void copyTerms(LiveData termsData) {
        allTerms = new ArrayList();
        for (int i=0; i< ((List)termsData.getValue()).size(); i++) {
            allTerms.add((WordEntry) ((List)termsData.getValue()).get(i));
        }
        System.out.println("termItemsList size :" + allTerms.size());

    }

    /**
     * Stores the given list itself, not a copy, then rebuilds the letter index from it and hands
     * the same list to the adapter with the current premium flag.
     */
    public void setTerms(List terms) {

        if (this.terms == null) {
            this.terms = new ArrayList();
            this.terms = terms;
        } else {
            this.terms = null;
            this.terms = new ArrayList();
            this.terms = terms;
        }
        Map indexMap = buildAlphabetIndex();
        showAlphabetIndex(indexMap);
        termAdapter.setItems(terms, premium);
        termAdapter.notifyDataSetChanged();
    }

    public void onTermClicked(View view, Integer position) {
        // A term is locked when the user is not premium and its pro status is anything but 1; its
        // Later button asks the listener for a rewarded ad.
        if (!premium &&
                ((WordEntry) terms.get(position)).getProStatus() != 1) {
            new AlertDialog.Builder(fragment.getActivity())
                    .setMessage(context.getString(ResourceIdsD.premiumMessage))
                    .setTitle(context.getString(ResourceIdsD.premiumTitle))
                    .setPositiveButton(context.getString(ResourceIdsD.upgrade),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // PremiumActivity starts only when AppUtils.isNetworkAvailable returns
                            // true; otherwise the tap ends here.
                            if (AppUtils.isNetworkAvailable(fragment.getActivity(), true, null)) {
                                Intent premiumIntent = new Intent(fragment.getActivity(), PremiumActivity.class);
                                premiumIntent.putExtra("title", "Term Premium");
                                premiumIntent.putExtra("fromPage", "Term Detail Page");
                                fragment.startActivity(premiumIntent);
                            }
                        }
                    }).setNegativeButton(context.getString(ResourceIdsD.later),
                    (dialog, which) -> onLaterClicked(dialog, which)).show();

        } else {
            // The ids the viewer may page through: every term for premium users, otherwise only
            // terms with pro status 1.
            ArrayList wordIds = new ArrayList();
            if (premium) {
                for (int i = 0; i < terms.size(); i++) {
                    wordIds.add(((WordEntry) terms.get(i)).getId());
                }
            } else {
                for (int i = 0; i < terms.size(); i++) {
                    if (((WordEntry) terms.get(i)).getProStatus() == 1) {
                        wordIds.add(((WordEntry) terms.get(i)).getId());
                    }
                }
            }
            // Index of the clicked term within wordIds, left at 0 if its id is absent. For
            // example, ids 5,7,9 with statuses 1,0,1 and a non-premium user give wordIds [5,9],
            // and tapping id 9 gives termpos 1.
            int termpos = 0;
            for (int i = 0; i < wordIds.size(); i++) {
                if ((Integer)wordIds.get(i) == ((WordEntry) terms.get(position)).getId()) {
                    termpos = i;
                    break;
                }
            }
            Intent i = new Intent(fragment.getActivity(), CubeViewActivity.class);
            i.putExtra("selectedWordId", ((WordEntry) terms.get(position)).getId());
            i.putExtra("subwordName", ((WordEntry) terms.get(position)).getWord().toLowerCase());
            i.putExtra("pro_status", ((WordEntry) terms.get(position)).getProStatus());
            i.putExtra("sub_cat_id", subCatId);
            i.putExtra("sub_cat_name", subCatName);
            i.putExtra("cat_name", catName);
            i.putExtra("fromsearch", false);
            i.putExtra("searchedText", "");
            i.putExtra("wordIds", wordIds);
            i.putExtra("termpos", termpos);
            // SINGLE_TOP reuses a CubeViewActivity already at the top of the task instead of
            // stacking a second one.
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            fragment.startActivity(i);
        }
    }

    /**
     * Every outcome replaces termsData with a fresh LiveData and calls listener.reloadItems, so
     * getTermsData returns a new object after each search.
     */
    public void search(String search) {

        int len = (search != null
        ? search.trim().length()
                : 0);
        listener.setLoadingState(false);
        if (len > 0) {
            ArrayList foundTerms = new ArrayList();

            for (int i=0; i<allTerms.size(); i++) {
                // A term matches when the trimmed, lowercased query begins one of its
                // space-separated words. The leading space on both sides anchors the match to a
                // word start: "ban" matches "big banana" but not "urban".
                if (len <= ((WordEntry) allTerms.get(i)).getWord().length()
                        && (" " + ((WordEntry) allTerms.get(i)).getWord().toLowerCase())
                                .contains(" " + search.trim().toLowerCase())) {
                    foundTerms.add((WordEntry) allTerms.get(i));
                }
            }
            System.out.println("search list size :- " + search + " " + foundTerms.size());
            // With no match the full list is published again, and setLoadingState(true) is sent
            // instead of false.
            if (foundTerms.size() != 0) {
                searchResults = new MutableLiveData();
                searchResults.setValue(foundTerms);
                termsData = searchResults;
                listener.reloadItems();
            } else {
                searchResults = new MutableLiveData();
                searchResults.setValue(allTerms);
                termsData = searchResults;
                listener.reloadItems();
            }

            if (foundTerms.size() == 0) {
                listener.setLoadingState(true);
            } else {
                listener.setLoadingState(false);
            }
        }  else {
            listener.setLoadingState(false);
            searchResults = new MutableLiveData();
            searchResults.setValue(allTerms);
            termsData = searchResults;
            listener.reloadItems();
        }
    }

    /**
     * Premium holds when the ispremium flag is set or the rewarded unlock time is still in the
     * future; the default of 0 counts as expired. The adapter only receives the new flag on the
     * next setTerms.
     */
    public void reloadAndSearch(String search) {
        if (!prefs.getBoolean("ispremium", false) &&
                System.currentTimeMillis() > prefs.getLong("terms_unlocked_using_rewarded_video_till", 0)) {
            premium = false;
        } else
            premium = true;
        searchResults = new MutableLiveData();
        searchResults = TermRepository.getInstance()
                .getTerms(subCatId);
        copyTerms(searchResults);
        search(search);
    }
}
