/*
 * Quiz menu that lists eight quiz types and, on a tap, opens the matching selection or quiz screen
 * and closes itself. onCreate builds the option labels in a fixed order, and the item listener
 * switches on the tapped position, so the list order and the case numbers must change together.
 * Some entries share a target screen and differ only by the extras they send.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.storage.AppUtils;

import resources.Ids;
import resources.Layouts;
import resources.StringRes;
import resources.Strings;

import app.ui.ToggleListAdapter;

import app.notify.util.AnalyticsHelper;

import java.util.ArrayList;

public class MainQuizSelectionActivity extends Activity {
    private Button backButton;
    private ListView optionsList;
    private ArrayList options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init();
        // With launchState 0 the app restarts and the menu closes without building its views.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
        } else {
            // The feature has to be requested before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(Layouts.quiz_menu);
            optionsList = (ListView) findViewById(Ids.list_option);
            backButton = (Button) findViewById(Ids.back_button);
            // The label order defines positions 0 to 7 used by the click switch below; inserting
            // an option shifts every later case.
            options = new ArrayList();
            options.add(getString(Strings.single_category_quiz));
            options.add(getString(Strings.multi_category_quiz));
            options.add(getString(Strings.jumble_quiz));
            options.add(getString(Strings.homonym_quiz));
            options.add(getString(Strings.confusing_words_quiz));
            options.add(getString(Strings.passage_quiz));
            options.add(getString(Strings.passage_quiz_cons));
            options.add(getString(StringRes.title_speaking));
            optionsList.setAdapter(new ToggleListAdapter(this, options, Boolean.valueOf(true)));
            // The on-screen back button behaves like the system back key.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainQuizSelectionActivity.this.onBackPressed();
                }
            });
            optionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View view, int pos, long id) {
                    // Every case starts its target and then finishes the menu, so the menu is not
                    // kept on the back stack.
                    switch (pos) {
                        case 0:
                            // Single- and multi-category quizzes open the same category screen
                            // with QuizCat 0; only the "single" flag differs.
                            Intent quizVocab = new Intent(MainQuizSelectionActivity.this, SelectCategoryForQuizActivity1.class);
                            quizVocab.putExtra("QuizCat", 0);
                            quizVocab.putExtra("single", true);
                            MainQuizSelectionActivity.this.startActivity(quizVocab);
                            MainQuizSelectionActivity.this.finish();
                            break;
                        case 1:
                            Intent voc = new Intent(MainQuizSelectionActivity.this, SelectCategoryForQuizActivity1.class);
                            voc.putExtra("single", false);
                            voc.putExtra("QuizCat", 0);
                            MainQuizSelectionActivity.this.startActivity(voc);
                            MainQuizSelectionActivity.this.finish();
                            break;
                        case 2:
                            Intent jumbleQuiz = new Intent(MainQuizSelectionActivity.this, JumbleQuesSelectionActivity.class);
                            MainQuizSelectionActivity.this.startActivity(jumbleQuiz);
                            MainQuizSelectionActivity.this.finish();
                            break;
                        case 3:
                            // Homonym and confusing-word quizzes share one selection screen and
                            // are told apart by "toPage" being true or false.
                            Intent hom = new Intent(MainQuizSelectionActivity.this, HomonymQuesSelectionActivity.class);
                            hom.putExtra("toPage", true);
                            MainQuizSelectionActivity.this.startActivity(hom);
                            MainQuizSelectionActivity.this.finish();
                            break;
                        case 4:
                            Intent con = new Intent(MainQuizSelectionActivity.this, HomonymQuesSelectionActivity.class);
                            con.putExtra("toPage", false);
                            MainQuizSelectionActivity.this.startActivity(con);
                            MainQuizSelectionActivity.this.finish();
                            break;
                        case 5:
                            // The passage quiz, the passage selection and the speaking list start
                            // without extras.
                            Intent passageQuiz = new Intent(MainQuizSelectionActivity.this, PassageQuizActivity.class);
                            MainQuizSelectionActivity.this.startActivity(passageQuiz);
                            MainQuizSelectionActivity.this.finish();
                            break;
                        case 6:
                            Intent passageQuizCons = new Intent(MainQuizSelectionActivity.this, PassageQuizConsSelection.class);
                            MainQuizSelectionActivity.this.startActivity(passageQuizCons);
                            MainQuizSelectionActivity.this.finish();
                            break;
                        case 7:
                            Intent speakingList = new Intent(MainQuizSelectionActivity.this, SpeakingListActivity.class);
                            MainQuizSelectionActivity.this.startActivity(speakingList);
                            MainQuizSelectionActivity.this.finish();
                            break;
                    }

                }
            });
        }
    }

    @Override
    protected void onStart() {
        try {
            // Analytics failures are printed and ignored, so the menu still starts.
            AnalyticsHelper.getInstance(this).logCustomEvent("Quiz Menu page");
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
