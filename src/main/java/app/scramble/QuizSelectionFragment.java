/*
 * Lists categories from CategoryDb and launches a screen for the one the user taps.
 * GameConfig.type chooses the category set, and the "quiz" argument chooses the tap action: open
 * the potpourri table, or load the category's word ids and start a single or multiple quiz. Each
 * tap updates a counter in SharedPreferences. For non-premium users past a threshold, the launch
 * is deferred to the host activity's interstitial callback. DeleteItemAdapter reports deletions
 * back through onItemDeleted, which rebuilds the list or finishes the activity once it is empty.
 */
package app.scramble;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.notify.util.AnalyticsHelper;
import app.resources.DrawableRes;
import app.resources.ResourceIds;
import resources.LayoutRes;
import resources.StringRes;
import app.storage.CategoryDb;
import app.ui.DeleteItemAdapter;
import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.MultilpeQuizActivity;
import com.seltavik.ld.dict.activity.PotpurriTableActivity;
import com.seltavik.ld.dict.activity.QuizActivity;
import compat.DrawableUtils;
import game.GameConfig;
import app.model.QuizCategory;
import listeners.InterstitialCallback;

import java.util.ArrayList;

/**
 * Implementing ItemDeletedListener lets the adapter, which receives this fragment, notify it after
 * an item is removed.
 */
public class QuizSelectionFragment extends Fragment implements DeleteItemAdapter.ItemDeletedListener {

    private TextView titleText,emptyText;
    private ListView listView;
    /**
     * Both values are stored on each tap and read later by startQuiz or startPotpourriTable, which
     * can run after an ad closes, so they always describe the most recent tap.
     */
    private int subcatId,selectedPosition;
    private boolean isQuizMode = false,isSingleQuiz = true;
    private ArrayList quizList,selectedQuizIds;
    /**
     * Created in onActivityCreated so that onResume has a dialog to dismiss; a quiz tap replaces
     * it with a shown one.
     */
    private ProgressDialog progressDialog;
    private SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater,
                                           ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.quizSelectionLayout, container, false);

        // getArguments() must be non-null here; a missing key reads as false, so the field
        // initialisers for both flags are always overwritten.
        isQuizMode = getArguments().getBoolean("quiz");
        isSingleQuiz = getArguments().getBoolean("single");

        return view;

    }



    @Override
    public void onResume() {
        // Closes the loading dialog shown by a quiz tap when the user returns to this screen.
        // Fragment lifecycle runs onActivityCreated before onResume, so the field is set by now.
        progressDialog.dismiss();
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleText = getView().findViewById(ResourceIds.titleText);
        listView = getView().findViewById(ResourceIds.listViewId);
        titleText.setBackground(DrawableUtils.getDrawable(getActivity(), DrawableRes.titleBackground));

        // Only type 4 shows the title bar and header layout; other types leave them in their
        // layout state.
        if (GameConfig.type == 4) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText("Quizzes you played");
            LinearLayout ll = getView().findViewById(ResourceIds.linearLayoutId);
            ll.setVisibility(View.VISIBLE);
        }
        // Mode 0 is MODE_PRIVATE; this file holds the premium flag and both interstitial counters.
        prefs = getActivity().getSharedPreferences("myPref", 0);


        emptyText = getView().findViewById(ResourceIds.emptyTextId);
        quizList = new ArrayList<>();
        progressDialog = new ProgressDialog(getActivity());
        // The list is shown only when its categories exist: the quiz categories for type 4,
        // stapled categories for the others. Otherwise only the empty text shows.
        if((GameConfig.type == 4 ? CategoryDb.getInstance().getQuizCategories() : CategoryDb.getInstance().getStapledCategories()).size() > 0) {
            emptyText.setVisibility(View.GONE);

            try {
                // Type 4 loads quiz categories, type 3 stapled categories, and any other type
                // stapled quiz categories.
                if (GameConfig.type == 4) {
                    quizList = CategoryDb.getInstance().getQuizCategories();
                } else if (GameConfig.type == 3) {
                    quizList = CategoryDb.getInstance().getStapledCategories();
                } else {
                    quizList = CategoryDb.getInstance().getStapledQuizCategories();
                }

                listView.setAdapter(new DeleteItemAdapter(this, getActivity(), quizList, 1));

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Set before branching because both launch paths pass it as the "subcatId"
                        // extra.
                        subcatId = ((QuizCategory) quizList.get(position)).getId();
                        if (!isQuizMode) {
                            selectedPosition = position;
                            SharedPreferences.Editor editor = prefs.edit();
                            // Short-circuiting means showInterstitialAd is called only for
                            // non-premium users whose counter has reached 4. If it returns true,
                            // the table opens from onAdClosed and the counter resets. Otherwise
                            // the counter rises and the table opens at once. Counts 0 to 3 fill on
                            // four taps, so the fifth tap tries the ad.
                            if (prefs.getBoolean("ispremium", false) == false &&
                                    prefs.getInt("for_potpourri_interstitial_counter", 0) >= 4 &&
                                    ((ActionBarImplementation) getActivity()).showInterstitialAd(new InterstitialCallback() {
                                        @Override
                                        public void onAdClosed(boolean isFullScreenContentShown) {
                                            startPotpourriTable();
                                        }
                                    })) {
                                editor.putInt("for_potpourri_interstitial_counter", 0);
                                editor.apply();
                            } else {
                                editor.putInt("for_potpourri_interstitial_counter",
                                        prefs.getInt("for_potpourri_interstitial_counter", 0) + 1);
                                editor.apply();
                                startPotpourriTable();

                            }
                        } else {
                            // Cancelable by the back key but not by an outside touch; it stays up
                            // until onResume dismisses it.
                            progressDialog = ProgressDialog.show(getActivity(), null, getText(StringRes.progressMessage), true);
                            progressDialog.setCancelable(true);
                            progressDialog.setCanceledOnTouchOutside(false);
                            selectedQuizIds = new ArrayList();
                            // The word ids of the tapped category become the question set;
                            // startQuiz sends their count as "number_of_qus".
                            selectedQuizIds = CategoryDb.getInstance().getCatWordIds(((QuizCategory) quizList.get(position)).getId());
                            try {
                                // Analytics errors are caught here so that a logging failure
                                // cannot stop the quiz from starting.
                                AnalyticsHelper.getInstance(getContext()).logSelectContent("user_action", "App Quiz Selection page", ((QuizCategory) quizList.get(position)).getName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            SharedPreferences.Editor editor = prefs.edit();
                            // The quiz threshold is 2, so counts 0 and 1 fill on two taps and the
                            // third tries the ad. If showInterstitialAd returns false, the else
                            // branch raises the counter (e.g. 2 to 3) and starts the quiz at once,
                            // so the next tap tries again.
                            if (prefs.getBoolean("ispremium", false) == false &&
                                    prefs.getInt("for_quiz_interstitial_counter", 0) >= 2 &&
                                    ((ActionBarImplementation) getActivity()).showInterstitialAd(new InterstitialCallback() {
                                        @Override
                                        public void onAdClosed(boolean isFullScreenContentShown) {
                                            startQuiz();
                                        }
                                    })) {
                                editor.putInt("for_quiz_interstitial_counter", 0);
                                editor.apply();
                            } else {
                                editor.putInt("for_quiz_interstitial_counter",
                                        prefs.getInt("for_quiz_interstitial_counter", 0) + 1);
                                // Unlike the other counter writes, which use apply, commit writes
                                // the preference synchronously before the quiz starts.
                                editor.commit();
                                startQuiz();
                            }
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        else
        {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches send the same extras and differ only in the target activity. Finishing the
     * host removes the selection screen from the back stack once a quiz starts.
     */
    private void startQuiz() {
        if (isSingleQuiz) {
            Intent intent = new Intent(getActivity(), QuizActivity.class);
            intent.putIntegerArrayListExtra("quizId", selectedQuizIds);
            intent.putExtra("number_of_qus", selectedQuizIds.size());
            intent.putExtra("staples", true);
            intent.putExtra("subcatId", subcatId);
            startActivity(intent);
            getActivity().finish();
        } else {
            Intent intent = new Intent(getActivity(), MultilpeQuizActivity.class);
            intent.putIntegerArrayListExtra("quizId", selectedQuizIds);
            intent.putExtra("number_of_qus", selectedQuizIds.size());
            intent.putExtra("staples", true);
            intent.putExtra("subcatId", subcatId);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * The host activity is not finished here, so pressing back from the table returns to this
     * list. "head" uses the tapped category's name from the current quizList.
     */
    private void startPotpourriTable() {
        Intent intent = new Intent(getActivity(), PotpurriTableActivity.class);
        intent.putExtra("subcatId", subcatId);
        intent.putExtra("head", ((QuizCategory) quizList.get(selectedPosition)).getName());
        intent.putExtra("staples", true);
        intent.putExtra("catselected", "Staple List");
        startActivity(intent);
    }


    @Override
    public void onItemDeleted() {
        // Only type 4 reloads its categories from the database; other types redisplay the existing
        // quizList object.
        if (GameConfig.type == 4) {

            quizList= CategoryDb.getInstance().getQuizCategories();
        }
        // A fresh adapter is attached so the list redraws. When no categories remain, the host
        // activity closes instead of showing an empty list.
        if(quizList.size()>0){
            listView.setAdapter(new DeleteItemAdapter(this, getActivity(), quizList,1));
        }
        else {
            getActivity().finish();
        }
    }
}
