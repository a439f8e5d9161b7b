/*
 * Loads a category's term list off the main thread while a cancellable progress dialog is shown,
 * then tells the screen to build its pager. load is called with the screen, a context, the
 * launching intent and a click handler; it records the category extras, starts LoadTermsTask and
 * works out the premium flag. The task writes its result into the public terms field. Its
 * callbacks report the loading state, pager setup and the category's background colour through
 * TermsCallback.
 */
package app.terms;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.activity.TermsActivityToefl;

import java.util.ArrayList;

import callbacks.TermsCallback;
import handlers.TermClickHandler;
import app.storage.DictionaryDatabase;

public class TermLoaderViewModel extends AndroidViewModel {

    private Context context;
    private SharedPreferences preferences;
    private ProgressDialog progressDialog;
    private TermsActivityToefl activity;
    public ArrayList terms;
    public boolean isPremium;
    private int catId;
    public String catName = "";
    private TermsCallback callback;
    private LoadTermsTask loadTask = null;
    public boolean loading  = false;

    public TermLoaderViewModel(Application application, TermsCallback cb) {
        super(application);
        callback = cb;
    }

    /**
     * Cancelling the dialog stops the task and closes the screen. A cancelled AsyncTask skips
     * onPostExecute, so setupPager is not called.
     */
    private void onCancelLoad(DialogInterface dlg) {
        loadTask.cancel(true);
        callback.closeScreen();
    }

    public void load(TermsActivityToefl a,
                     Context c,
                     Intent intent, TermClickHandler clickHandler) {
        context = c;
        activity = a;
        // A recreated screen loads again: the model, which outlives the screen before, now
        // reports to this one.
        callback = a;
        preferences = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        progressDialog = ProgressDialog.show(context, null, "Loading data.Please wait!",true);
        // Missing extras give a position of -1 and a catId of 0.
        clickHandler.currentPosition = intent.getIntExtra("position", -1);
        catName = intent.getStringExtra("catname");
        catId = intent.getIntExtra("catid", 0);
        loadTask = new LoadTermsTask();
        loadTask.execute();
        progressDialog.setOnCancelListener(dialog -> {
            onCancelLoad(dialog);
        });

        // isPremium is set after execute() but before onPostExecute, which is posted to the main
        // thread later, so setupPager sees the final value. Premium holds when ispremium is set or
        // the rewarded unlock time is still ahead.
        if(!preferences.getBoolean("ispremium", false)
                && System.currentTimeMillis() > preferences.getLong("terms_unlocked_using_rewarded_video_till", 0)) {
            isPremium = false;
        } else {
            isPremium = true;
        }
    }

    private class LoadTermsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Any exception is printed, and terms keeps its earlier value, which is null on
                // the first load.
                terms  = DictionaryDatabase.getInstance().getSubcategoryList(catId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Runs inside execute() on the calling thread, before the cancel listener is attached
            // in load.
            loading = true;
            callback.setProgressVisible(loading);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void v) {
            progressDialog.dismiss();
            loading = false;
            callback.setProgressVisible(loading);
            callback.setupPager();
            callback.setBackgroundColor(catId);
        }
    }
}
