/*
 * Finds the saved list whose id matches "catId" to prefill the name field, then renames it through
 * DataManager on Save.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavik.ld.dict.R;

import app.model.QuizCategory;
import app.storage.CategoryDb;
import app.storage.DataManager;

/**
 * Renames one of the user's saved lists (extra "catId"): the name is shown for editing and saved
 * on Save; Cancel leaves it as it was.
 */
public class EditDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        // A missing extra gives -1. This matches no list, so the field stays empty.
        final int categoryId = getIntent().getIntExtra("catId", -1);
        final EditText nameInput = findViewById(R.id.categoryNameInput);
        // The loop does not stop at a match, so if ids repeat, the last matching name is shown.
        for (Object category : CategoryDb.getInstance().getStapledCategories()) {
            if (((QuizCategory) category).getId() == categoryId) {
                nameInput.setText(((QuizCategory) category).getName());
            }
        }
        findViewById(R.id.saveButton).setOnClickListener(view -> {
            String name = nameInput.getText().toString().trim();
            // A blank or whitespace-only name leaves the list unchanged, but the screen still
            // closes.
            if (!name.isEmpty()) {
                DataManager.getInstance().renameCategory(categoryId, name);
            }
            finish();
        });
        findViewById(R.id.cancelButton).setOnClickListener(view -> finish());
    }
}
