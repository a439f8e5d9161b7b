/*
 * Play Again handler for the quiz's all-skipped dialog. It starts a fresh JumbleQuizActivity with
 * the same question count and sound setting, then finishes the current quiz so only the new run
 * remains.
 */
package com.seltavik.ld.dict.activity;

import android.content.DialogInterface;
import android.content.Intent;

class PlayAgainListener implements DialogInterface.OnClickListener {
    final JumbleQuizActivity quizActivity;

    PlayAgainListener(JumbleQuizActivity activity) {
        quizActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(quizActivity, JumbleQuizActivity.class);
        intent.putExtra("noOfQues", quizActivity.questionCount);
        intent.putExtra("sound", quizActivity.soundEnabled);
        quizActivity.startActivity(intent);
        quizActivity.finish();
    }
}
