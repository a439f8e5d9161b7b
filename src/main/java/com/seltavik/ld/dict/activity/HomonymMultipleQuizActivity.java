package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.notify.util.AnalyticsHelper;
import app.resources.AnimIds;
import app.resources.ColorRes;
import resources.LayoutIds;
import app.resources.ResourceIds;
import resources.StringIds;
import app.storage.AppUtils;
import app.storage.DictionaryDatabase;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.model.PassageHomonym;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Homonym quiz. Each question is a passage in which every homonym is replaced by a spinner, and
 * the user picks the right word for each slot.
 */
public class HomonymMultipleQuizActivity extends ActionBarImplementation {
    private TextView questionText;
    /**
     * There are 300 containers, one per question index. totalQuestions must stay at or below 300
     * and at or below the number of questions loaded.
     */
    private LinearLayout[] questionLayouts = new LinearLayout[300];
    private Button checkButton, nextButton;
    private int currentQuestionIndex = 0;
    private SharedPreferences prefs;
    private int usableWidth = 0;
    private int totalQuestions = 0;
    private ArrayList questions = null;
    private ArrayList correctAnswers = null;
    private ArrayList answerSpinners = null;
    private boolean isPremium = false;

    private void onNextClicked(View v) {
        // Skip and Next both advance. Moving past the last question closes the screen.
        currentQuestionIndex++;
        showQuestion();
    }

    private void showQuestion() {
        if (currentQuestionIndex < totalQuestions) {
            nextButton.setText("Skip");
            String passage = ((PassageHomonym)
                    questions.get(currentQuestionIndex)).getSentence();
            String homonym1 = ((PassageHomonym) questions.get(currentQuestionIndex)).getCorrectWord();
            String homonym2 = ((PassageHomonym) questions.get(currentQuestionIndex)).getFirstAlternative();
            String homonym3 = ((PassageHomonym) questions.get(currentQuestionIndex)).getSecondAlternative();
            // An empty third homonym means a pair. Example with their/there/they're at index 0:
            // "1. <prompt> their/there/they're."
            if ((homonym3).equalsIgnoreCase("")) {
                questionText.setText(((currentQuestionIndex + 1) + ".") + " " +
                        getString(StringIds.homonymQuestionPrompt) + " " + homonym1 + "/" +
                        homonym2 + ".");
            } else {
                questionText.setText(((currentQuestionIndex + 1) + ".") + " " +
                        getString(StringIds.homonymQuestionPrompt) + " " + homonym1 + "/" +
                        homonym2 + "/" + homonym3 + ".");
            }
            // Both lists are rebuilt for each question. Index i of correctAnswers belongs to index
            // i of answerSpinners.
            correctAnswers = new ArrayList();
            answerSpinners = new ArrayList();
            // Only the current question's container is visible, and the previous one is hidden.
            if (currentQuestionIndex == 0) {
                questionLayouts[currentQuestionIndex].setVisibility(LinearLayout.VISIBLE);
            } else {
                questionLayouts[currentQuestionIndex].setVisibility(LinearLayout.VISIBLE);
                questionLayouts[currentQuestionIndex - 1].setVisibility(LinearLayout.GONE);
            }
            ArrayList<String> words = new ArrayList<>();
            // The list starts with the sentence marker. A homonym at the start of the passage
            // therefore follows a marker and gets the capitalized choices.
            words.add(getResources().getString(StringIds.sentenceStartMarker));
            System.out.println(passage);
            boolean moreWords = true;
            do {
                int next = passage.indexOf(" ");
                if (next != -1) {
                    String word = passage.substring(0, next).trim();
                    // has line break
                    if (word.contains("\n")) {
                        // The mark before the break is its own item; a letter there stays with
                        // its word.
                        int lineEnd = word.indexOf("\n") - (Character.isLetterOrDigit(word.charAt(word.indexOf("\n") - 1)) ? 0 : 1);
                        String temp = word.substring(0,
                                lineEnd);
                        if (temp.contains(",")) {
                            words.add(temp.substring(0,
                                    temp.indexOf(",")));
                            words.add(temp.substring(temp.indexOf(","), temp.indexOf(",") + 1));
                        } else if (temp.contains("!")) {
                            words.add(temp.substring(0,
                                    temp.indexOf("!")));
                            words.add(temp.substring(temp.indexOf("!"), temp.indexOf("!") + 1));
                        } else if (temp.contains(".")) {
                            words.add(temp.substring(0,
                                    temp.indexOf(".")));
                            words.add(temp.substring(temp.indexOf("."),
                                    temp.indexOf(".") + 1));
                        } else if (temp.contains("?")) {
                            words.add(temp.substring(0,
                                    temp.indexOf("?")));
                            words.add(temp.substring(temp.indexOf("?"), temp.indexOf("?") + 1));
                        } else {
                            words.add(temp);
                        }
                        if (lineEnd < word.indexOf("\n")) {
                            words.add(word.substring(lineEnd, word.indexOf("\n")));
                        }
                        words.add("\n");
                        words.add(getResources().getString(StringIds.sentenceStartMarker));
                        temp = word.substring(word.indexOf("\n") + 1);
                        if (temp.contains(",")) {
                            words.add(temp.substring(0,
                                    temp.indexOf(",")));
                            words.add(temp.substring(temp.indexOf(","), temp.indexOf(",") + 1));
                        } else if (temp.contains("!")) {
                            words.add(temp.substring(0,
                                    temp.indexOf("!")));
                            words.add(temp.substring(temp.indexOf("!"), temp.indexOf("!") + 1));
                        } else if (temp.contains(".")) {
                            words.add(temp.substring(0,
                                    temp.indexOf(".")));
                            words.add(temp.substring(temp.indexOf("."),
                                    temp.indexOf(".") + 1));
                        } else if (temp.contains("?")) {
                            words.add(temp.substring(0,
                                    temp.indexOf("?")));
                            words.add(temp.substring(temp.indexOf("?"), temp.indexOf("?") + 1));
                        } else {
                            words.add(temp);
                        }
                    } else if (word.contains(",")) {
                        words.add(word.substring(0,
                                word.indexOf(",")));
                        words.add(word.substring(word.indexOf(","), word.indexOf(",") + 1));
                    } else if (word.contains("!")) {
                        words.add(word.substring(0,
                                word.indexOf("!")));
                        words.add(word.substring(word.indexOf("!"), word.indexOf("!") + 1));
                    } else if (word.contains(".")) {
                        words.add(word.substring(0,
                                word.indexOf(".")));
                        words.add(word.substring(word.indexOf("."),
                                word.indexOf(".") + 1));
                    } else if (word.contains("?")) {
                        words.add(word.substring(0,
                                word.indexOf("?")));
                        words.add(word.substring(word.indexOf("?"), word.indexOf("?") + 1));
                    } else {
                        words.add(word);
                    }
                    passage = passage.substring(next + 1).trim();
                    System.out.println(passage);
                } else {
                    // last word
                    words.add(passage.substring(0, passage.length() - 1));
                    words.add(Character.toString(passage.charAt(passage.length() - 1)));
                    moreWords = false;
                }
            } while (moreWords);
            System.out.println("Right Ans=" + words);
            int totalItems = words.size();
            // Row 0 is never used. The first row sits at index 1, and each overflow or line break
            // opens the next row.
            final LinearLayout[] rows = new LinearLayout[totalItems];
            int currentRow = 1;
            rows[currentRow] = new LinearLayout(this);
            rows[currentRow].setId(totalItems + 1);
            rows[currentRow].setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 5,
                    0, 5);
            rows[currentRow].setLayoutParams(layoutParams);
            rows[currentRow].setGravity(Gravity.LEFT);
            questionLayouts[currentQuestionIndex].addView(rows[currentRow]);
            // Running width of the current row in dp. Each item adds its rounded width plus 5, and
            // a new row restarts the count at 20.
            float spenet = 0.0f;
            final TextView[] textViews = new TextView[totalItems];
            final Spinner[] spinners = new Spinner[totalItems];
            LinearLayout.LayoutParams tvlayoutP1 = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            System.out.println("Shuffled possition=" + words);
            // The capitalized list is used for slots that start a sentence, and the lowercase list
            // for the rest. Both open with a blank entry, so no answer is preselected. Example:
            // "their" becomes "Their".
            ArrayList<String> homoCap = new ArrayList<String>();
            homoCap.add("     ");
            homoCap.add(Character.toUpperCase(homonym1.charAt(0)) + homonym1
                    .substring(1));
            homoCap.add(Character.toUpperCase(homonym2.charAt(0)) + homonym2
                    .substring(1));
            if (!(homonym3).equalsIgnoreCase("")) {
                homoCap.add(Character.toUpperCase(homonym3.charAt(0)) + homonym3
                        .substring(1));
            }
            ArrayList<String> homo = new ArrayList<String>();
            homo.add("     ");
            homo.add(homonym1);
            homo.add(homonym2);
            if (!(homonym3).equalsIgnoreCase("")) {
                homo.add(homonym3);
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, LayoutIds.spinnerItem, homoCap);
            ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this, LayoutIds.spinnerItem, homo);
            dataAdapter.setDropDownViewResource(LayoutIds.spinnerDropdownItem);
            dataAdapter1.setDropDownViewResource(LayoutIds.spinnerDropdownItem);
            for (int i = 0; i < totalItems; i++) {
                textViews[i] = new TextView(this);
                spinners[i] = new Spinner(getApplicationContext());
                // either a homonym or a space
                if (((String) words.get(i)).equalsIgnoreCase(homonym1) ||
                        ((String) words.get(i)).equalsIgnoreCase(homonym2) ||
                        ((String) words.get(i)).equalsIgnoreCase(homonym3)) {
                    if ((words.get(i - 1)).trim().equalsIgnoreCase(
                            getResources().getString(StringIds.sentenceStartMarker).trim())) {
                        spinners[i].setAdapter(dataAdapter);
                    } else {
                        spinners[i].setAdapter(dataAdapter1);
                    }
                    correctAnswers.add((String) words.get(i));
                    answerSpinners.add(spinners[i]);
                    spinners[i].setLayoutParams(tvlayoutP1);
                    spinners[i].setPadding(5, 0, 5, 0);
                    spinners[i].setBackgroundColor(getResources().getColor(
                            ColorRes.spinnerBackground));
                    // measure(0, 0) uses an UNSPECIFIED spec, which yields the natural width
                    // before layout.
                    spinners[i].measure(0, 0);
                    spenet = spenet + (Math.round(pxToDp(spinners[i].getMeasuredWidth(),
                            getApplicationContext())) + 5.0f);
                    if (spenet > usableWidth) {
                        currentRow = currentRow + 1;
                        rows[currentRow] = new LinearLayout(this);
                        rows[currentRow].setId(currentRow + totalItems);
                        rows[currentRow].setOrientation(LinearLayout.HORIZONTAL);
                        rows[currentRow].setLayoutParams(layoutParams);
                        rows[currentRow].setGravity(Gravity.LEFT);
                        questionLayouts[currentQuestionIndex].addView(rows[currentRow]);
                        spenet = 20.0f;
                    }
                    rows[currentRow].addView(spinners[i]);
                } else {
                    // A line-break token shows as empty text and forces a new row after it.
                    if (((String) words.get(i)).equalsIgnoreCase("\n")) {
                        textViews[i].setText("");
                    } else {
                        // No trailing space when punctuation follows, so the mark sits against its
                        // word.
                        if (((i + 1) < words.size()) && (words.get(i +
                                1).equalsIgnoreCase("!")
                                ||
                                words.get(i + 1).equalsIgnoreCase(".") ||
                                words.get(i + 1).equalsIgnoreCase("?") ||
                                words.get(i + 1).equalsIgnoreCase(","))) {
                            textViews[i].setText((String) words.get(i));
                        } else {
                            textViews[i].setText(words.get(i) + " ");
                        }
                    }
                    // Text size follows usableWidth: 17sp below 550, otherwise 21sp.
                    if (usableWidth < 550) {
                        tvlayoutP1.setMargins(0, 0,
                                0, 0);
                        textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                17.0f);
                    } else {
                        tvlayoutP1.setMargins(0, 0,
                                0, 0);
                        textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                21.0f);
                    }
                    textViews[i].setLayoutParams(tvlayoutP1);
                    textViews[i].setGravity(Gravity.CENTER);
                    textViews[i].setPadding(0
                            ,0,
                            0,0);
                    textViews[i].setTextColor(Color.WHITE);
                    textViews[i].measure(0, 0);
                    spenet = spenet + (Math.round(pxToDp(textViews[i].getMeasuredWidth(),
                            getApplicationContext())) + 5.0f);
                    if (spenet > usableWidth || ((String) words.get(i)).equalsIgnoreCase("\n")) {
                        currentRow = currentRow + 1;
                        rows[currentRow] = new LinearLayout(this);
                        rows[currentRow].setId(currentRow + totalItems);
                        rows[currentRow].setOrientation(LinearLayout.HORIZONTAL);
                        rows[currentRow].setLayoutParams(layoutParams);
                        rows[currentRow].setGravity(Gravity.LEFT);
                        questionLayouts[currentQuestionIndex].addView(rows[currentRow]);
                        spenet = 20.0f;
                    }
                    rows[currentRow].addView(textViews[i]);
                }
            }
            checkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < correctAnswers
                            .size(); i++) {
                        // A selection counts as correct when it matches the stored answer,
                        // ignoring case. The blank entry never matches.
                        if (((String) correctAnswers.get(i)).equalsIgnoreCase(((Spinner) answerSpinners
                                .get(i)).getSelectedItem().toString().toLowerCase())) {
                            ((Spinner) answerSpinners.get(i)).setBackgroundColor(
                                    getResources().getColor(ColorRes.correctColor));
                        } else {
                            ((Spinner) answerSpinners.get(i)).setBackgroundColor(
                                    getResources().getColor(ColorRes.wrongColor));
                        }
                    }
                    nextButton.setText("Next");
                }
            });
        } else {
            onBackPressed();
        }
    }

    /**
     * Divides by densityDpi/160. Example: at 480 dpi the factor is 3, so 300 px becomes 100 dp.
     */
    public float pxToDp(float px, Context context) {
        float dp = px / (context.getResources().getDisplayMetrics().densityDpi /
                160.0f);
        return dp;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init();
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
        } else {
            overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
            setContentView(LayoutIds.activityHomonymMultipleQuiz);
            loadBannerAd(this, ResourceIds.banner_container);
            setupActionBar(this, ResourceIds.toolbar);
            setupActionBar(getResources().getString(StringIds.homonymQuizTitle),
                    null, null,
                    true);
            showSearch = showOptionsMenu = false;
            final LinearLayout ll = findViewById(ResourceIds.quizContainer);
            checkButton = findViewById(ResourceIds.checkButton);
            nextButton = findViewById(ResourceIds.nextButton);
            questionText = findViewById(ResourceIds.questionText);
            prefs = getSharedPreferences("myPref",
                    0);
            isPremium = prefs.getBoolean("ispremium", false);
            // The premium flag decides which homonym questions are loaded.
            questions = DictionaryDatabase.getInstance().getHomonyms(isPremium);
            // A missing "screenWidth" gives 100 - 40 = 60.
            usableWidth = prefs.getInt("screenWidth",
                    100)
                    - 40;
            // The question count defaults to 1 when the intent does not set it.
            totalQuestions = (getIntent()).getIntExtra("number_of_qus", 1);
            nextButton.setOnClickListener(v -> onNextClicked(v));
            // All 300 containers are added hidden up front, and showQuestion reveals one at a
            // time.
            for (int i = 0; i < questionLayouts.length; i++) {
                questionLayouts[i] = new LinearLayout(this);
                questionLayouts[i].setId(currentQuestionIndex + i);
                questionLayouts[i].setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                        .WRAP_CONTENT);
                questionLayouts[i].setLayoutParams(layoutParams1);
                questionLayouts[i].setVisibility(LinearLayout.GONE);
                ll.addView(questionLayouts[i]);
            }
            // shuffle the questions first
            Collections.shuffle(questions);
            showQuestion();
        }
    }

    @Override
    protected void onStart() {
        // Analytics failures are caught, so they never stop onStart.
        try{
            AnalyticsHelper.getInstance(this).logCustomEvent("Homonym Multiple Quiz");
        }catch(Exception e){
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
