/*
 * Activity layout ids. homonymQuesSelection and homonymQuiz map to activity_homonym_ques_selection
 * and activity_homonym_quiz, and the other two keep their resource names.
 */
package app.resources;

import com.seltavik.ld.dict.R;

public abstract class LayoutIds {
    public static int activity_multiple_quiz = R.layout.activity_multiple_quiz;
    public static int activity_news_detail_web_view = R.layout.activity_news_detail_web_view;
    public static int homonymQuesSelection = R.layout.activity_homonym_ques_selection;
    public static int homonymQuiz = R.layout.activity_homonym_quiz;
}
