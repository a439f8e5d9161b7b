/*
 * Runs a reading quiz: it loads a random set of passage questions for the requested level and
 * count, then shows them one at a time. The four options of each question are shuffled onto the
 * buttons. A tap locks the options, marks the tapped one right or wrong and, if it was wrong,
 * highlights the correct one. The next and skip buttons move currentIndex forward through
 * showCurrentPassage, which leaves the screen once the index passes the end.
 */
package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.notify.util.AnalyticsHelper;
import compat.DrawableUtils;
import app.storage.AppUtils;
import app.storage.DictionaryDatabase;
import app.model.PassageQuestion;
import app.resources.DrawableRes;
import resources.LayoutRes;
import resources.StringRes;
import resources.ViewIds;

import java.util.ArrayList;
import java.util.Collections;

public class PassageQuizConstructingActivity extends ActionBarImplementation {

    private TextView passageLabel, passageText, questionText;
    private Button option1Button, option2Button, option3Button, option4Button;
    /**
     * Holds PassageQuestion objects, in the order the database returned them; every cast below
     * relies on that.
     */
    private ArrayList passages;
    /**
     * Index of the question on screen, which only ever moves forward, one step at a time.
     */
    private int currentIndex = 0;

    private Button nextButton;
    private Button skipButton;
    private Bundle extras;

    private SharedPreferences preferences;
    /**
     * Read from preferences in onCreate and passed to the question query.
     */
    private boolean isPremium = false;

    /**
     * Disabling all four buttons means only the first tap on a question is graded; skip is hidden
     * so the only way on is next.
     */
    private void showAnswered() {
        option1Button.setEnabled(false);
        option2Button.setEnabled(false);
        option3Button.setEnabled(false);
        option4Button.setEnabled(false);
        nextButton.setVisibility(View.VISIBLE);
        skipButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Leaves the next button alone; showCurrentPassage hides it separately before calling this.
     */
    private void unlockOptions() {
        option1Button.setEnabled(true);
        option2Button.setEnabled(true);
        option3Button.setEnabled(true);
        option4Button.setEnabled(true);
        skipButton.setVisibility(View.VISIBLE);
    }

    /**
     * Finds the correct answer by comparing the button labels, ignoring case, because the shuffle
     * moves it to any button. The first match wins, and if no label matches, nothing is
     * highlighted.
     */
    private void highlightCorrectOption() {
        if (this.option1Button.getText().toString().equalsIgnoreCase(((PassageQuestion) passages.get(currentIndex)).getCorrectAnswer())) {
            this.option1Button.setBackgroundResource(DrawableRes.correctAnswer);
        } else if (this.option2Button.getText().toString().equalsIgnoreCase(((PassageQuestion) passages.get(currentIndex)).getCorrectAnswer())) {
            this.option2Button.setBackgroundResource(DrawableRes.correctAnswer);
        } else if (this.option3Button.getText().toString().equalsIgnoreCase(((PassageQuestion) passages.get(currentIndex)).getCorrectAnswer())) {
            this.option3Button.setBackgroundResource(DrawableRes.correctAnswer);
        } else if (this.option4Button.getText().toString().equalsIgnoreCase(((PassageQuestion) passages.get(currentIndex)).getCorrectAnswer())) {
            this.option4Button.setBackgroundResource(DrawableRes.correctAnswer);
        }
    }

    private void showCurrentPassage() {
        // Any index past the end falls through to onBackPressed. With 3 passages, indexes 0 to 2
        // are shown and index 3 leaves the screen.
        if (passages.size() > currentIndex) {
            PassageQuestion currentPassageQuestion = (PassageQuestion) passages.get(currentIndex);
            nextButton.setVisibility(View.INVISIBLE);
            unlockOptions();
            // The label only changes on the last passage; the next handler then closes the screen
            // instead of advancing.
            if (passages.size() == (currentIndex + 1)) {
                nextButton.setText("Close");
            }
            // Clears the right and wrong colours left from the previous question.
            option1Button.setBackgroundResource(DrawableRes.optionDefault);
            option2Button.setBackgroundResource(DrawableRes.optionDefault);
            option3Button.setBackgroundResource(DrawableRes.optionDefault);
            option4Button.setBackgroundResource(DrawableRes.optionDefault);
            passageLabel.setText(("Passage: " + (currentIndex + 1)));
            passageText.setText((currentPassageQuestion.getPassage()));
            // The scrolling movement method keeps its offset, so without this a new passage would
            // open where the last one was scrolled to.
            passageText.scrollTo(0, 0);
            questionText.setText(Html.fromHtml(("<b>Ques: </b>" + currentPassageQuestion.getQuestion())));
            ArrayList arrayList = new ArrayList();
            arrayList.add(currentPassageQuestion.getOption1());
            arrayList.add(currentPassageQuestion.getOption2());
            arrayList.add(currentPassageQuestion.getOption3());
            arrayList.add(currentPassageQuestion.getOption4());
            // Grading matches by text, not by button, so the shuffle cannot break the check.
            Collections.shuffle(arrayList);
            option1Button.setText((CharSequence) arrayList.get(0));
            option2Button.setText((CharSequence) arrayList.get(1));
            option3Button.setText((CharSequence) arrayList.get(2));
            option4Button.setText((CharSequence) arrayList.get(3));
            return;
        }
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init();
        // When launchState is 0 the screen hands over to the splash and finishes before any layout
        // is set. Everything below assumes that initialisation has run.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        setContentView(LayoutRes.activity_passage_quiz);
        setupActionBar(this, ViewIds.toolbar);
        setupActionBar(getString(StringRes.passage_quiz_title), null, null, true);
        showSearch = false;
        showOptionsMenu = false;

        this.preferences = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        isPremium = preferences.getBoolean("ispremium", false);

        this.extras = new Bundle();
        this.passageLabel = findViewById(ViewIds.passageLabel);
        this.passageText = findViewById(ViewIds.passageText);
        // Lets a passage longer than the view scroll inside the TextView.
        this.passageText.setMovementMethod(new ScrollingMovementMethod());
        this.questionText = findViewById(ViewIds.questionText);
        this.option1Button = findViewById(ViewIds.option1Button);
        this.option2Button = findViewById(ViewIds.option2Button);
        this.option3Button = findViewById(ViewIds.option3Button);
        this.option4Button = findViewById(ViewIds.option4Button);
        this.nextButton = findViewById(ViewIds.nextButton);
        this.skipButton = findViewById(ViewIds.skipButton);

        this.option1Button.setTextColor(Color.WHITE);
        this.option2Button.setTextColor(Color.WHITE);
        this.option3Button.setTextColor(Color.WHITE);
        this.option4Button.setTextColor(Color.WHITE);

        skipButton.setBackground(DrawableUtils.getDrawable(this,DrawableRes.skipIcon));

        final String level = getIntent().getStringExtra("diffLevel");
        // With no count extra, one passage is requested.
        final int noOfItem = getIntent().getIntExtra("noOfPassages", 1);

        passages = DictionaryDatabase.getInstance().getRandomPassageQuestions(level, noOfItem, isPremium);

        // Called before the click listeners are set. If the query returned nothing, this already
        // calls onBackPressed.
        showCurrentPassage();

        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last passage the button reads Close and leaves; otherwise it advances.
                if (passages.size() == (currentIndex + 1)) {
                    onBackPressed();
                } else {
                    currentIndex++;
                    showCurrentPassage();
                }
            }
        });
        this.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This compares against the size, not size minus one, so a skip on the last
                // passage still increments. showCurrentPassage then finds no passage and calls
                // onBackPressed. With 2 passages, a skip at index 1 sets index 2, and the screen
                // goes back.
                if (passages.size() == currentIndex) {
                    onBackPressed();
                } else {
                    currentIndex++;
                    showCurrentPassage();
                }
            }
        });
        // All four option handlers do the same thing: lock the options, then colour the tapped
        // button. On a wrong answer they also call highlightCorrectOption to show which one was
        // right.
        this.option1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnswered();
                if (option1Button.getText().toString().equalsIgnoreCase(((PassageQuestion) passages.get(currentIndex)).getCorrectAnswer())) {
                    option1Button.setBackgroundResource(DrawableRes.correctAnswer);
                } else {
                    option1Button.setBackgroundResource(DrawableRes.wrongAnswer);
                    highlightCorrectOption();
                }
            }
        });
        this.option2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnswered();
                if (option2Button.getText().toString().equalsIgnoreCase(((PassageQuestion) passages.get(currentIndex)).getCorrectAnswer())) {
                    option2Button.setBackgroundResource(DrawableRes.correctAnswer);
                } else {
                    option2Button.setBackgroundResource(DrawableRes.wrongAnswer);
                    highlightCorrectOption();
                }
            }
        });
        this.option3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnswered();
                if (option3Button.getText().toString().equalsIgnoreCase(((PassageQuestion) passages.get(currentIndex)).getCorrectAnswer())) {
                    option3Button.setBackgroundResource(DrawableRes.correctAnswer);
                } else {
                    option3Button.setBackgroundResource(DrawableRes.wrongAnswer);
                    highlightCorrectOption();
                }
            }
        });
        this.option4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnswered();
                if (option4Button.getText().toString().equalsIgnoreCase(((PassageQuestion) passages.get(currentIndex)).getCorrectAnswer())) {
                    option4Button.setBackgroundResource(DrawableRes.correctAnswer);
                } else {
                    option4Button.setBackgroundResource(DrawableRes.wrongAnswer);
                    highlightCorrectOption();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        // A failure in analytics is printed and ignored, so it cannot stop the screen from
        // starting.
        try {
            AnalyticsHelper.getInstance(this).logCustomEvent("Passage Rearrange Page");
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
