/*
 * Shows a two-button exit prompt and reports the user's choice to its caller through the activity
 * result.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavik.ld.dict.R;

/**
 * Asks whether to close the app. HomeActivity opens it on back: "exit" answers RESULT_OK with
 * "is_to_app_exit", and staying (or back) answers RESULT_CANCELED.
 */
public class AppExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_exit);
        findViewById(R.id.exitButton).setOnClickListener(view -> {
            setResult(RESULT_OK, new Intent().putExtra("is_to_app_exit", true));
            finish();
        });
        // Finishing without setResult leaves the default RESULT_CANCELED, the same result that
        // back gives.
        findViewById(R.id.stayButton).setOnClickListener(view -> finish());
    }
}
