/*
 * Lists the entries of one category, loaded off the main thread, and filters them as the user
 * types. onCreate reads the category names and the favourites flag from the intent, sets the
 * title, and starts LoadQuotesTask. That task's background step fills the shared quotes field, and
 * its completion hands the list to showQuotes. Each change to the search box rebuilds
 * filteredQuotes from quotes and swaps in a new adapter, while an emptied box reruns the load task
 * instead of reusing the earlier list.
 */
package com.seltavik.ld.dict.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import resources.LayoutRes;
import resources.StringRes;
import app.resources.ResourceIds;
import app.storage.DataManager;
import app.storage.DictionaryManager;
import app.ui.IndexedRecyclerAdapter;

import databinding.QuotesListBinding;

import app.model.WordEntry;

import java.util.ArrayList;

public class QuotesListActivity extends ActionBarImplementation {

	private QuotesListBinding binding;
	private String subCatName, catName;
	private ArrayList quotes;
	private boolean firstRun = true;
	private String searchText;
	private int searchLength;
	private ArrayList filteredQuotes;
	private int categoryId;
	private boolean fromFavPage = false;
	private static void onItemClicked(View v, int position) {
	}

	/**
	 * Each call builds a new IndexedRecyclerAdapter rather than updating the old one; isSearch and
	 * queryText go to the adapter with the list, and categoryId is read at call time.
	 */
	private void showQuotes(ArrayList quotesToShow, boolean isSearch, String queryText) {
		binding.quotesList.setAdapter(new IndexedRecyclerAdapter(this,
				quotesToShow, isSearch, queryText,categoryId, (view, position) -> onItemClicked(view, position)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		binding =  DataBindingUtil.setContentView(this, LayoutRes.quotesListLayout);
		setupActionBar(this, ResourceIds.toolbar);

		subCatName = getIntent().getStringExtra("subcatname");
		catName = getIntent().getStringExtra("catname");
		fromFavPage = getIntent().getBooleanExtra("fromFavPage", false);
		// Opened from the favourites page the title is fixed; otherwise it is the category name
		// from the intent.
		if(fromFavPage)
			setupActionBar("EduBank", null, null, true);
		else
			setupActionBar(catName, null, null, true);

		LoadQuotesTask loadTask = new LoadQuotesTask();
		loadTask.execute(new Void[0]);
		// categoryId is assigned after execute, yet it is set before showQuotes first reads it:
		// onPostExecute is posted to the main thread and cannot run until onCreate returns.
		categoryId = DataManager.getInstance().getCategoryId();
		System.out.println("cat id " + categoryId);
		binding.searchInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                    int arg3) {
				// An all-blank query trims to length 0 and takes the reload branch.
				searchText = binding.searchInput.getText().toString().trim();
				searchLength = searchText.trim().length();
				if (searchLength > 0) {
					filteredQuotes = null;
					filteredQuotes = new ArrayList<>();
					// Matching ignores case and happens only at word starts: the query must begin
					// the text or follow a space. For query "lo", "Love wins" and "True love"
					// match but "Hello" does not.
					for (int i = 0; i < quotes.size(); i++) {
						if (searchLength > 0) {
							// Text shorter than the query cannot match, so it is skipped.
							if (searchLength <= ((WordEntry) quotes.get(i)).getWord().length()) {
								if (((WordEntry) quotes.get(i)).getWord().toLowerCase().startsWith(searchText.toLowerCase())
										|| ((WordEntry) quotes.get(i)).getWord().toLowerCase().contains(" " + searchText.toLowerCase())) {
									filteredQuotes.add((WordEntry) quotes.get(i));
								}
							}
							// The author is checked only if the word did not already add this
							// entry, so one entry appears at most once.
							if (!filteredQuotes.contains(quotes.get(i)) && searchLength <= ((WordEntry) quotes.get(i)).getAuthorName().length()) {
								if (((WordEntry) quotes.get(i)).getAuthorName().toLowerCase().startsWith(searchText.toLowerCase())
										|| ((WordEntry) quotes.get(i)).getAuthorName().toLowerCase().contains(" " + searchText.toLowerCase())) {
									filteredQuotes.add((WordEntry) quotes.get(i));
								}
							}
						}
					}
					// The empty-text label is shown only when the filter found nothing.
					showQuotes(filteredQuotes, true, searchText);
					if (filteredQuotes.size() == 0)
						binding.emptyText.setVisibility(View.VISIBLE);
					else
						binding.emptyText.setVisibility(View.GONE);
				} else {
					binding.emptyText.setVisibility(View.GONE);
					// A new task is needed because an AsyncTask instance can be executed only
					// once.
					LoadQuotesTask reloadTask = new LoadQuotesTask();
					reloadTask.execute(new Void[0]);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                    int arg3) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}


		});
	}
	
	/**
	 * Uses raw AsyncTask types; doInBackground and onPostExecute only forward to loadQuotes and
	 * finishLoading, which do the work.
	 */
	class LoadQuotesTask extends AsyncTask {


        private ProgressDialog progressDialog;

		LoadQuotesTask() {
			// The dialog cannot be cancelled by the user, so it stays up until finishLoading
			// cancels it.
			progressDialog = new ProgressDialog(QuotesListActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
			progressDialog.setMessage(getResources().getString(StringRes.progressMessage));
			progressDialog.setCancelable(false);
        }

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.show();
		}

		/**
		 * Runs on a background thread. Favourites take the ids kept for the current category and
		 * fetch those entries. Otherwise entries are fetched by category and subcategory when
		 * DictionaryManager reports a category name, or by subcategory alone. Always returns null.
		 */
		protected String loadQuotes(Void... params) {
			if(fromFavPage){
				ArrayList arrayList = DataManager.getInstance().getStapleIds(DataManager.getInstance().getCategoryId());
				quotes = DictionaryManager.getInstance().getQuotesByIds(arrayList);
			}else{
				if ( DictionaryManager.getInstance().hasCatName()) {
					quotes = DictionaryManager.getInstance()
							.getQuotesByCatAndSub(catName, subCatName);
				} else {
					quotes = DictionaryManager.getInstance().getQuotesBySubCat(
							subCatName);
				}
			}
			return null;
		}

		/**
		 * Runs on the main thread after loading; the list is shown as a non-search result with an
		 * empty query.
		 */
		protected void finishLoading(String result) {
			super.onPostExecute(result);
			progressDialog.cancel();
			showQuotes(quotes, false,"");
		}

		@Override
		protected Object doInBackground(Object[] voids) {
			return loadQuotes((Void[])voids);
		}

		@Override
		protected void onPostExecute(Object o) {
			finishLoading((String)o);
		}
	}
}
