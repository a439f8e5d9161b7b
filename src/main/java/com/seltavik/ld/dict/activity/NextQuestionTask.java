/*
 * Posted one second after an answer is checked. It moves the quiz to the next question index,
 * shows that question, then removes any still-pending copy of itself from the handler.
 */
package com.seltavik.ld.dict.activity;

class NextQuestionTask implements Runnable {
    final JumbleQuizActivity quizActivity;

    NextQuestionTask(JumbleQuizActivity activity) {
        quizActivity = activity;
    }

    @Override
    public void run() {
        quizActivity.questionIndex++;
        quizActivity.showQuestion();
        quizActivity.handler.removeCallbacks(quizActivity.nextQuestionRunnable);
    }
}
