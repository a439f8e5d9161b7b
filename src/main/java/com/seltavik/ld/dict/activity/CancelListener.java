/*
 * Cancel handler for the quiz's all-skipped dialog. It dismisses the dialog, then finishes the
 * quiz activity it was built with.
 */
package com.seltavik.ld.dict.activity;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final JumbleQuizActivity quizActivity;

    CancelListener(JumbleQuizActivity activity) {
        quizActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        quizActivity.finish();
    }
}
