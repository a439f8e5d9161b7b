/*
 * Opens GameActivityToefl, marking Home as the calling page, and finishes at once, so this screen
 * never shows its own layout.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.os.Bundle;

public class QuickGuideActivity extends ActionBarImplementation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, GameActivityToefl.class);
        intent.putExtra("fromPage", "Home");
        startActivity(intent);
        finish();
    }
}
