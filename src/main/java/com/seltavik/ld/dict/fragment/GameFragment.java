/*
 * Builds the games and practice menu as an animated expandable list of three fixed groups, each
 * holding a fixed set of entries, and wires its listeners in onActivityCreated. A group tap
 * toggles that group with animation, and the expand listener collapses the previously open group,
 * so normally one group stays open. A child tap writes the static GameConfig.mode and type, starts
 * the matching activity, and logs the choice to analytics. The first group opens on its own after
 * a short delay. Saved preferences decide whether the root layout is dimmed for a dark theme, and
 * onResume writes a stored balance into a text view that is kept hidden.
 */
package com.seltavik.ld.dict.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.AnimatedExpandableAdapter;
import app.notify.util.AnalyticsHelper;

import com.seltavik.ld.dict.activity.HomonymQuesSelectionActivity;
import com.seltavik.ld.dict.activity.JumbleQuesSelectionActivity;
import com.seltavik.ld.dict.activity.PassageQuizActivity;
import com.seltavik.ld.dict.activity.PassageQuizConsSelection;
import com.seltavik.ld.dict.activity.ScrambleActivity;
import com.seltavik.ld.dict.activity.SelectCategoryForQuizActivity1;
import com.seltavik.ld.dict.activity.SpeakingListActivity;
import com.seltavik.ld.dict.activity.SynonymActivity;
import com.seltavik.ld.dict.util.ExpandableListViewAnimated;

import compat.DrawableUtils;

import game.GameConfig;
import app.model.QuizCategory;
import app.model.WordEntry;

import app.resources.DrawableRes;
import app.resources.ResourceIds;
import app.resources.ResourceIdsA;

import java.util.ArrayList;

public class GameFragment extends Fragment {

    /**
     * Label of the last tapped entry, sent to analytics. If a tap matches no case, the previous
     * label is logged again.
     */
    private String selectedCategory = "";

    /**
     * Balance read from the "quills" key in onResume.
     */
    private int quills;

    /**
     * The "myPref" preferences file, opened with mode 0, which is private mode. It is read for
     * both the theme choice and the balance.
     */
    private SharedPreferences preferences;

    private TextView balanceText;

    private ExpandableListViewAnimated listView;

    private LinearLayout rootLayout;

    /**
     * Group index that was expanded last. It starts at 0, which matches the group expanded
     * automatically at start.
     */
    private int lastExpandedGroup;

    /**
     * The "SYSTEMDEFAULT" key holds the chosen theme and falls back to the string "SYSTEMDEFAULT"
     * when it is missing. Values are compared ignoring case: DARKMODE dims the root layout to 0.3
     * alpha, LIGHTMODE leaves it unchanged, and anything else follows the system night-mode
     * setting.
     */
    private void applyTheme(SharedPreferences sharedPref) {
        if (sharedPref.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")
                .equalsIgnoreCase("DARKMODE")) {

            System.out.println("Theme : dark theme");
            rootLayout.setAlpha(0.3F);

        } else if (sharedPref.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT")
                .equalsIgnoreCase("LIGHTMODE")) {

            System.out.println("Theme : light theme");

        } else {
            System.out.println("Theme : system default");

            // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits. The undefined night
            // state matches neither branch and leaves alpha unchanged.
            if ((getActivity().getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");

                rootLayout.setAlpha(0.3F);
            } else if ((getActivity().getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Plain inflation. Views are looked up later through getView, which only works once this
        // has returned.
        return inflater.inflate(ResourceIdsA.gameFragmentLayout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        preferences = getActivity().getSharedPreferences("myPref", 0);

        Button quizBtn = (Button) getView().findViewById(ResourceIds.quizButton);

        listView = (ExpandableListViewAnimated) getView().findViewById(ResourceIds.expandableList);
        Button quillBtn = (Button) getView().findViewById(ResourceIds.quillButton);
        // The quill button and balance text are hidden here, yet onResume still writes the balance
        // text.
        quillBtn.setVisibility(View.GONE);
        balanceText = (TextView) getView().findViewById(ResourceIds.balanceText);
        balanceText.setVisibility(View.GONE);
        Button releaseBtn = (Button) getView().findViewById(ResourceIds.releaseButton);
        RelativeLayout headerLayout = (RelativeLayout) getView().findViewById(ResourceIds.headerLayout);


        rootLayout = (LinearLayout) getView().findViewById(ResourceIds.rootLayout);

        // Backgrounds are set in code through DrawableUtils rather than in the layout.
        releaseBtn.setBackground(DrawableUtils.getDrawable(getActivity(), DrawableRes.releaseButtonBackground));
        headerLayout.setBackground(DrawableUtils.getDrawable(getActivity(), DrawableRes.headerBackground));

        // Groups in display order. A group's index becomes GameConfig.mode, so reordering this
        // list changes the mode each screen receives.
        final ArrayList<QuizCategory> groupItems = new ArrayList<QuizCategory>();
        QuizCategory item1 = new QuizCategory("Gaming");
        QuizCategory item2 = new QuizCategory("Challenge");
        QuizCategory item3 = new QuizCategory("Practice Drills");
        groupItems.add(item1);
        groupItems.add(item2);
        groupItems.add(item3);

        // The numbers in these WordEntry items are not used when dispatching taps: the click
        // handler switches on childPosition alone. In this list, for example, two entries both
        // carry 1.
        ArrayList<WordEntry> ch1 = new ArrayList<WordEntry>();
        ch1.add(new WordEntry(0, "Army Of Synonyms"));
        ch1.add(new WordEntry(1, "Guess The Word"));
        ch1.add(new WordEntry(1, "Scramble"));
        groupItems.get(0).setWords(ch1);

        ArrayList<WordEntry> ch2 = new ArrayList<WordEntry>();
        ch2.add(new WordEntry(0, "Army Of Synonyms"));
        ch2.add(new WordEntry(1, "Guess The Word"));
        ch2.add(new WordEntry(3, "Scramble"));
        groupItems.get(1).setWords(ch2);

        ArrayList<WordEntry> ch3 = new ArrayList<WordEntry>();
        ch3.add(new WordEntry(0, "Single Choice Questions"));
        ch3.add(new WordEntry(1, "Multiple Choice Questions"));
        ch3.add(new WordEntry(3, "Jumbled Sentences"));
        ch3.add(new WordEntry(4, "Single Homonyms"));
        ch3.add(new WordEntry(5, "Multiple Homonyms"));
        ch3.add(new WordEntry(6, "Reading Comprehension"));
        ch3.add(new WordEntry(7, "Passage Rearrangement"));
        ch3.add(new WordEntry(8, "Speak-and-Hear"));
        groupItems.get(2).setWords(ch3);

        final AnimatedExpandableAdapter adapter = new AnimatedExpandableAdapter(getActivity(), groupItems, true);
        listView.setAdapter(adapter);
        // All three scroll states fall through to the same call, so every scroll-state change
        // makes the list request focus from touch.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                    case SCROLL_STATE_TOUCH_SCROLL:
                    case SCROLL_STATE_FLING:
                        listView.requestFocusFromTouch();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // The list stays disabled until, 300 ms later, group 0 expands with animation and the list
        // is enabled again. Handler() binds to the current thread's looper, which here is the main
        // thread.
        if (adapter.getGroupCount() > 0) {
            listView.setEnabled(false);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.expandGroupWithAnimation(0);
                    listView.setEnabled(true);
                }
            }, 300);

        }

        // Collapses the previously expanded group whenever a different one expands. For example,
        // with group 0 open, expanding group 2 collapses 0 and sets lastExpandedGroup to 2.
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != lastExpandedGroup) {
                    listView.collapseGroup(lastExpandedGroup);
                }
                lastExpandedGroup = groupPosition;
            }
        });

        // Returning true consumes the click, so the list's own non-animated toggle does not also
        // run, and the animated calls below do the expanding and collapsing.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {

                if (listView.isGroupExpanded(groupPosition)) {
                    listView.collapseGroupWithAnimation(groupPosition);
                } else {
                    listView.expandGroupWithAnimation(groupPosition);
                }

                return true;
            }
        });

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                // GameConfig.mode and type tell the screen being launched which mode was picked.
                // type does not always equal childPosition: in the first group Guess The
                // Word sets 2 and Scramble sets 1, and in the second group Scramble sets 3.
                GameConfig.mode = groupPosition;

                // groupPosition selects the section and childPosition the entry, both in the same
                // order as the lists built above. Any other group does nothing except log the
                // previous label.
                switch (groupPosition) {

                    case 0:

                        // Gaming group. It sets mode 0, and each entry's type is chosen below.
                        switch (childPosition) {
                            case 0:
                                GameConfig.type = 0;
                                Intent armySynonymIntent = new Intent(
                                        getActivity(),
                                        SynonymActivity.class);
                                startActivity(armySynonymIntent);
                                selectedCategory = "Army Of Synonyms";
                                break;
                            case 1:
                                // Guess The Word and Scramble both open ScrambleActivity, and only
                                // type tells them apart.
                                GameConfig.type = 2;
                                Intent wordGuessIntent = new Intent(
                                        getActivity(),
                                        ScrambleActivity.class);
                                startActivity(wordGuessIntent);
                                selectedCategory = "Guess The Word";
                                break;
                            case 2:
                                GameConfig.type = 1;
                                Intent scrambleIntent = new Intent(
                                        getActivity(),
                                        ScrambleActivity.class);
                                startActivity(scrambleIntent);
                                selectedCategory = "Scramble";
                                break;
                        }
                        break;

                    case 1:
                        // Challenge group. It opens the same activities as Gaming but with mode 1,
                        // and here Guess The Word uses type 1 and Scramble uses type 3.
                        switch (childPosition) {
                            case 0:
                                GameConfig.type = 0;
                                Intent armySynonymIntent = new Intent(
                                        getActivity(),
                                        SynonymActivity.class);
                                startActivity(armySynonymIntent);
                                selectedCategory = "Army Of Synonyms Challenge";
                                break;
                            case 1:
                                GameConfig.type = 1;
                                Intent wordGuessIntent = new Intent(
                                        getActivity(),
                                        ScrambleActivity.class);
                                startActivity(wordGuessIntent);
                                selectedCategory = "Guess The Word Challenge";
                                break;
                            case 2:
                                GameConfig.type = 3;
                                Intent scrambleIntent = new Intent(
                                        getActivity(),
                                        ScrambleActivity.class);
                                startActivity(scrambleIntent);
                                selectedCategory = "Scramble Challenge";
                                break;


                        }
                        break;

                    case 2:
                        // Practice group. For each of the eight entries, type equals
                        // childPosition.
                        switch (childPosition) {
                            case 0:
                                GameConfig.type = 0;
                                Intent quizMcqIntent = new Intent(
                                        getActivity(),
                                        SelectCategoryForQuizActivity1.class);
                                // Single and multiple choice both open the same selection screen
                                // with QuizCat 0, and only the "single" extra separates them.
                                quizMcqIntent.putExtra("QuizCat", 0);
                                quizMcqIntent.putExtra("single", true);
                                startActivity(quizMcqIntent);
                                selectedCategory = "Single Choice Questions";
                                break;
                            case 1:
                                GameConfig.type = 1;
                                Intent multipleChoiceIntent = new Intent(
                                        getActivity(),
                                        SelectCategoryForQuizActivity1.class);
                                multipleChoiceIntent.putExtra("single", false);
                                multipleChoiceIntent.putExtra("QuizCat", 0);
                                startActivity(multipleChoiceIntent);
                                selectedCategory = "Multiple Choice Questions";
                                break;
                            case 2:
                                GameConfig.type = 2;
                                Intent jumbledSentenceIntent = new Intent(
                                        getActivity(),
                                        JumbleQuesSelectionActivity.class);
                                startActivity(jumbledSentenceIntent);
                                selectedCategory = "Jumbled Sentences";
                                break;
                            case 3:

                                GameConfig.type = 3;
                                Intent singleHomonymsIntent = new Intent(
                                        getActivity(),
                                        HomonymQuesSelectionActivity.class);
                                // toPage is true for single homonyms and false for multiple
                                // homonyms. Both open the same selection screen.
                                singleHomonymsIntent.putExtra("toPage", true);
                                startActivity(singleHomonymsIntent);
                                selectedCategory = "Single Homonyms";
                                break;
                            case 4:

                                GameConfig.type = 4;
                                Intent multiHomonymsIntent = new Intent(
                                        getActivity(),
                                        HomonymQuesSelectionActivity.class);
                                multiHomonymsIntent.putExtra("toPage", false);
                                startActivity(multiHomonymsIntent);
                                selectedCategory = "Multiple Homonyms";
                                break;
                            case 5:

                                GameConfig.type = 5;
                                Intent passageQuizIntent = new Intent(
                                        getActivity(),
                                        PassageQuizActivity.class);
                                startActivity(passageQuizIntent);
                                selectedCategory = "Reading Comprehension";
                                break;
                            case 6:
                                GameConfig.type = 6;
                                Intent passageConstructionIntent = new Intent(
                                        getActivity(),
                                        PassageQuizConsSelection.class);
                                startActivity(passageConstructionIntent);
                                selectedCategory = "Passage Rearrangement";
                                break;
                            case 7:
                                GameConfig.type = 7;
                                Intent speakingIntent = new Intent(
                                        getActivity(),
                                        SpeakingListActivity.class);
                                startActivity(speakingIntent);
                                selectedCategory = "Speak-and-Hear";
                                break;
                        }

                        break;

                    default:
                        break;
                }
                // Analytics errors are caught and logged, so the tap still returns true after the
                // activity has been started.
                try {
                    AnalyticsHelper.getInstance(getContext())
                            .logSelectContent("user_action", "Game Selected categories", selectedCategory);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }
        });


        // Closes the hosting activity, which returns the user to the previous screen.
        releaseBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                getActivity().finish();
            }
        });

        quillBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // Runs last, after rootLayout has been looked up, because applyTheme sets its alpha.
        applyTheme(preferences);

    }

    @Override
    public void onResume() {

        // The assignment stores the value read for the "quills" key. A missing key returns -1, so
        // any negative value displays as 0; a stored 25 displays as "Your Dracoins Balance: 25".
        if ((quills = preferences.getInt("quills", -1)) >= 0) {
            balanceText.setText("Your Dracoins Balance: " + quills + "");
        } else {
            balanceText.setText("Your Dracoins Balance: 0");
        }

        super.onResume();


    }

}
