/*
 * Sets GameConfig.mode to 2, opens StaplesActivity with Home as fromPage, and finishes at once, so
 * it leaves no screen of its own.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import game.GameConfig;

public class SelectQuizTypeAndCatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameConfig.mode = 2;
        Intent i = new Intent(SelectQuizTypeAndCatActivity.this, StaplesActivity .class);
        i.putExtra("fromPage", "Home");
        startActivity(i);
        finish();
    }
}
