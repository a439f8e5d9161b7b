/*
 * Shows the categories from DictionaryDatabase in an expandable list. Tapping a subcategory runs a
 * LoadQuizTask, which shows a cancelable progress dialog, builds a "category - subcategory" label
 * for an analytics event, looks up the subcategory id and starts NumberOfQuizQueActivity with it
 * and the "single" flag. The tapped positions reach the task through the groupIndex and childIndex
 * fields. The same quizGroups list backs both the adapter and the task's lookups. singleMode is
 * read from the fragment arguments in onCreateView, before any tap can happen.
 */
package app.scramble;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import app.model.Category;
import app.model.SubCategory;
import app.notify.util.AnalyticsHelper;
import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.StringRes;
import app.storage.DictionaryDatabase;
import app.ui.GroupedListAdapter;

import com.seltavik.ld.dict.activity.NumberOfQuizQueActivity;

import java.util.ArrayList;

/**
 * Lists categories with their subcategories. Picking a subcategory opens the quiz setup for it.
 */
public class QuizTocFragment extends Fragment {
	/**
	 * Held so that onDestroy and the dialog's cancel listener can cancel the load on its way. Each
	 * accepted tap replaces it.
	 */
	private LoadQuizTask loadTask = null;
	private String subCategoryName = "";
	private String categoryName = "";
	int subCategoryId = 0;
	/**
	 * List of Category objects, each with SubCategory entries from getSubCategories. The task
	 * casts to both types when it reads names and ids.
	 */
	private ArrayList  quizGroups;
	private ProgressDialog loadingDialog;
	private ExpandableListView listView;
	/**
	 * Both are -1 until the first child tap. The task reads them only after onChildClick has set
	 * them.
	 */
	private int groupIndex = -1, childIndex = -1;
	private boolean singleMode = true;

	/**
	 * Sends the current subCategoryId, so that field must be set before this call.
	 */
	void startQuizActivity() {
		Intent intent = new Intent(getActivity(),NumberOfQuizQueActivity.class);
		intent.putExtra("SubCatId", subCategoryId);
		intent.putExtra("single", singleMode);
		startActivity(intent);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// getView is non-null here because onCreateView has already returned the inflated layout.
		listView = (ExpandableListView) getView().findViewById(ResourceIds.categoryList);


		quizGroups = DictionaryDatabase.getInstance().getCategories();
		listView.setAdapter(new GroupedListAdapter(getActivity(),
				quizGroups));


		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view,
											 int scrollState) {
				// Every scroll state requests focus from touch.
				switch (scrollState) {
					case SCROLL_STATE_FLING:
						listView.requestFocusFromTouch();

						break;
					case SCROLL_STATE_IDLE:
						listView.requestFocusFromTouch();

						break;
					case SCROLL_STATE_TOUCH_SCROLL:
						listView.requestFocusFromTouch();

						break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {

			}

		});

		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
										int groupPosition, int childPosition, long id) {
				// A load on its way keeps its dialog; this tap starts no second one.
				if (loadingDialog != null && loadingDialog.isShowing()) {
					return false;
				}
				// Kept in fields because LoadQuizTask reads them later on its background thread.
				groupIndex = groupPosition;
				childIndex = childPosition;
				// An AsyncTask instance can run only once, so each tap builds a new task.
				loadTask = new LoadQuizTask();
				loadTask.execute();

				// Returning false leaves the click unconsumed, so default handling still runs.
				return false;
			}
		});

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(LayoutRes.quizSelectionFragment, container,
				false);
		// The arguments must be present. A missing "single" key reads as false.
		singleMode = getArguments().getBoolean("single");

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// A load still on its way ends with the screen: its dialog closes and no quiz opens.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	private class LoadQuizTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the UI thread before the background work starts, so the dialog
			// is already showing when onChildClick next checks it.
			loadingDialog = ProgressDialog.show(getActivity(), null,
					getText(StringRes.loadingMessage), true);
			// Back cancels both the dialog and the task. A touch outside does not.
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					loadTask.cancel(true);

				}
			});
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// categoryName first holds the group name and then the combined label. For a group
			// named A and a child named B it ends as "A - B".
			categoryName = ((Category) quizGroups.get(groupIndex)).getName();
			subCategoryName = ((SubCategory) ((Category) quizGroups.get(groupIndex))
					.getSubCategories().get(childIndex)).getName();
			categoryName = categoryName + " - " + subCategoryName;


			// An analytics failure is caught so the quiz still starts.
			try {
				AnalyticsHelper.getInstance(getContext())
						.logCustomEvent("App Quiz Selection page " + categoryName);

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Assigned before startQuizActivity, which puts it into the intent. A cancelled load
			// (back, or the screen gone) opens nothing.
			subCategoryId =  ((SubCategory) ((Category) quizGroups.get(groupIndex))
					.getSubCategories().get(childIndex)).getId();
			if (!isCancelled()) {
				startQuizActivity();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// This runs only when the task was not cancelled. On a cancel, the dialog has already
			// closed through back, or onDestroy dismisses it.
			loadingDialog.dismiss();
		}
	}

}
