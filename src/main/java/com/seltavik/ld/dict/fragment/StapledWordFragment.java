/*
 * Shows the words on staple list 0 in a one-column RecyclerView. loadStapledWords turns the stored
 * ids into entries and builds a new adapter each time it runs. It runs when the fragment is
 * created, after a staple is removed by long-press, when StaplesActivity reports a sync, and when
 * CubeViewActivity returns with request code 3121. A tap shows the word's meaning in the detail
 * panel in mode 1; in other modes it opens the word in CubeViewActivity. scrollPosition keeps the
 * first visible row across these reloads.
 */
package com.seltavik.ld.dict.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.CubeViewActivity;
import com.seltavik.ld.dict.activity.StaplesActivity;

import listener.SyncListener;

import app.storage.AppUtils;
import app.storage.CategoryDb;
import app.storage.DataManager;
import app.storage.DictionaryDatabase;
import app.storage.DictionaryManager;

import game.GameConfig;
import app.model.WordEntry;

import java.util.ArrayList;

import resources.R;

import app.ui.ClickableListAdapter;

public class StapledWordFragment extends Fragment {

	private RecyclerView wordRecycler;
	private TextView detailTitleView;
	private TextView detailTextView;
	private RelativeLayout detailPanel;
	private GridLayoutManager layoutManager;
	/**
	 * -1 means nothing is saved yet. It is saved before the viewer is opened and before a reload
	 * after a removal, and restored by the next load.
	 */
	private int scrollPosition = -1;
	private ArrayList<WordEntry> stapledWords;

	private void loadStapledWords(){
		// Stored ids are turned into entries here. A null or empty result empties the list; with
		// no saved quiz list on the screen either, it shows a message and closes the screen.
		ArrayList stapleIds = DataManager.getInstance().getStapleIds(0);
		stapledWords = DictionaryManager.getInstance().filterStapledWords(stapleIds);

		if (stapledWords != null && stapledWords.size() > 0) {
			// The callbacks read the stapledWords field, so a position always indexes the list
			// from the most recent load.
			wordRecycler.setAdapter(new ClickableListAdapter(getActivity(), stapledWords,new ClickableListAdapter.ItemActionListener(){

				@Override
				public void onItemClick(View v, final int position) {
					// Mode 1 shows the meaning inline; every other mode opens the word viewer.
					if(GameConfig.mode == 1){

						detailPanel.setVisibility(View.VISIBLE);
						detailTitleView.setText(stapledWords.get(position).getWord());
						detailTextView.setText(DictionaryDatabase.getInstance().getMeaning(
								stapledWords.get(position).getId()));
					} else {

						System.out.println("position of item in edubank :- " + position + stapledWords.get(position).getWord());

						// Collects the ids in display order and finds the tapped one. For example,
						// ids [4, 9, 15] and a tap at position 2 give termPos 2; with repeated ids
						// the first match wins.
						ArrayList wordIds = new ArrayList();

						for(int i=0;i<stapledWords.size();i++){

							wordIds.add(stapledWords.get(i).getId());

						}

						int termPos = 0;
						for(int i=0;i<wordIds.size();i++){

							if((((Integer)(wordIds.get(i))).intValue())==stapledWords.get(position).getId()){

								termPos = i;
								break;

							}

						}

						Intent intent = new Intent(getActivity(), CubeViewActivity.class); 
						// Built by the same loop as wordIds, so both extras carry the same ids in
						// the same order.
						ArrayList stapledIds = new ArrayList();
						for(int i = 0; i < stapledWords.size(); i++){
							stapledIds.add(stapledWords.get(i).getId());
						}
						intent.putExtra("stapleWordIDs", stapledIds);
						intent.putExtra("stapleWordID", stapledWords.get(position).getId());
						// The word name is passed in lower case.
						intent.putExtra("subwordName", stapledWords.get(position).getWord().toLowerCase());
						intent.putExtra("pro_status", 1);
						intent.putExtra("fromstaple", true);
						intent.putExtra("wordIds", wordIds);
						intent.putExtra("termpos", termPos);
						intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						// Request code 3121 makes onActivityResult reload the list after the
						// viewer closes.
						startActivityForResult(intent, 3121);
						// Saved after launching, so the next load can return to the rows that were
						// visible.
						scrollPosition = layoutManager.findFirstVisibleItemPosition();
					}
				}

				@Override
				public void onItemLongClick(View v, final int position)
				{
					new AlertDialog.Builder(getActivity())
							.setMessage(getString(R.string.message_remove_staple) + " " 
									+ stapledWords.get(position).getWord() + "?")
							.setPositiveButton(R.string.message_yes,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
															int which) {
											// The id is removed from storage and its staple data
											// cleared before the reload. Removing the last staple
											// closes the screen when no saved quiz list is left.
											DataManager.getInstance().removeFavorite(0,
													stapledWords.get(position)
															.getId());
											AppUtils.syncFavoriteRemoval(stapledWords.get(position).getId());
											// The scroll position is taken before the reload so
											// the list reopens near the removed row.
											scrollPosition = layoutManager.findFirstVisibleItemPosition();
											loadStapledWords();
										}
									}).setNegativeButton(R.string.message_no,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									dialog.dismiss();
								}
							}).show();
				}

			}
					)
			);

			// restore the scroll position saved before the list was reloaded
			try {
				if (scrollPosition != -1)
					wordRecycler.scrollToPosition(scrollPosition);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			wordRecycler.setAdapter(null);
			if (CategoryDb.getInstance().getStapledCategories().isEmpty()) {
				AppUtils.showToast(getActivity(), getString(R.string.no_staples), Toast.LENGTH_LONG);
				getActivity().finish();
			}
		}
	}

	public void updateActionBarTitle() {
		// Modes 1 and 2 are titled "Edubank"; every other mode gets "Revise".
		String pageTitle = (GameConfig.mode == 1 || GameConfig.mode == 2) ? "Edubank" : "Revise";
		((ActionBarImplementation) getActivity()).setupActionBar(pageTitle, null, null, true);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState); 

		((ActionBarImplementation) getActivity()).setupActionBar(getActivity(), R.id.toolbar);
		updateActionBarTitle();  

		wordRecycler = (RecyclerView) getView().findViewById(R.id.wordList);

		wordRecycler.setHasFixedSize(false); 

		// A span count of 1 gives a single column; the manager is kept in a field for
		// findFirstVisibleItemPosition.
		layoutManager = new GridLayoutManager(getActivity(), 1); 

		wordRecycler.setLayoutManager(layoutManager);

		detailPanel = (RelativeLayout)getView().findViewById(R.id.detailPanel);
		detailTitleView = (TextView)getView().findViewById(R.id.detailTitle);
		detailTextView = (TextView)getView().findViewById(R.id.detailText);  

		detailTextView.setMovementMethod(new ScrollingMovementMethod());

		registerForContextMenu(wordRecycler);

		// Draws the divider drawable between rows.
		DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
		itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
		wordRecycler.addItemDecoration(itemDecorator);

		// The first load runs only after the recycler, its layout manager and the detail views
		// exist, because loadStapledWords uses all of them.
		loadStapledWords();

		((StaplesActivity)getActivity()).setSyncListener(new SyncListener() {

			@Override
			public void onSync() {
				if (getActivity() != null)
				{
					loadStapledWords();
				}
			}
		});
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only the viewer's request code triggers a reload; the result code and data are not read.
		if(requestCode == 3121){
			System.out.println("Refresh page");
			loadStapledWords();
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View v = inflater.inflate(R.layout.fragment_stapled_words, container,
				false);

		return v;
	}
	@Override
	public void onResume() 
	{
		super.onResume();
	}
}
