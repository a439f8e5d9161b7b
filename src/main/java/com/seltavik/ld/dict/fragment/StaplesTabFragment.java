/*
 * A staples screen with a category list, a word list for the selected category and a detail panel
 * showing a word's meaning from DictionaryDatabase. onActivityCreated loads the stapled categories
 * and selects the first category and its first word. Category taps switch the word list and word
 * taps switch the panel. Long-presses record a category or word id that onContextItemSelected uses
 * to edit, delete or remove. After each change, and in onResume after an edit, the categories are
 * read again and the first one is shown; the host activity is finished when none remain.
 */
package com.seltavik.ld.dict.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.EditDialogActivity;

import app.storage.CategoryDb;
import app.storage.DataManager;
import app.storage.DictionaryDatabase;

import app.model.QuizCategory;
import app.model.WordEntry;

import java.util.ArrayList;

import resources.R;

import app.ui.DeleteItemAdapter;
import app.ui.SingleChoiceAdapter;

public class StaplesTabFragment extends Fragment {

	private ListView categoryList;
	private ListView wordList;
	private TextView titleView;
	private TextView descriptionView;
	private DeleteItemAdapter categoryAdapter ;
	private SingleChoiceAdapter wordAdapter ;
	private ArrayList<QuizCategory> categories;
	private ArrayList<WordEntry> words;
	/**
	 * The meaning text last put in the detail panel.
	 */
	private String currentDescription="";
	/**
	 * Set from the long-pressed category row; edit and delete act on it.
	 */
	private int contextCategoryId = 0;
	/**
	 * Set from the long-pressed word row; remove acts on it.
	 */
	private int contextWordId = 0;
	/**
	 * The category whose words are listed; remove works on this one.
	 */
	private int currentCategoryId = 0;
	/**
	 * Set when the editor is opened so that onResume reloads afterwards.
	 */
	private boolean needsRefresh = false;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((ActionBarImplementation) getActivity()).setupActionBar(
				getActivity(), R.id.toolbar);
		((ActionBarImplementation) getActivity()).setupActionBar(
				"Staples", null, null, true);
		categoryList = (ListView)getView().findViewById(R.id.categoryList);
		wordList = (ListView)getView().findViewById(R.id.wordList);
		registerForContextMenu(categoryList);
		registerForContextMenu(wordList);
		titleView = (TextView)getView().findViewById(R.id.detailTitle);
		descriptionView = (TextView)getView().findViewById(R.id.detailText);
		// Lets long meanings scroll inside the text view.
		descriptionView.setMovementMethod(new ScrollingMovementMethod());
		
		
				 	try{
				 		
				 		categories = CategoryDb.getInstance().getStapledCategories();
			    categoryAdapter = new DeleteItemAdapter(getActivity(), categories);
			    categoryList.setAdapter(categoryAdapter);
			    // With no stapled categories, get(0) throws and the catch below prints a message.
			    // The same happens at words.get(0) if the first category has no words.
			    currentCategoryId = contextCategoryId = categories.get(0).getId();
			    
			    words = new ArrayList();
			    words = categories.get(0).getWords();
			    wordAdapter = new SingleChoiceAdapter(getActivity(), words);
				wordList.setAdapter(wordAdapter);
				
				// On load the panel shows the first word of the first category.
				titleView.setText(words.get(0).getWord());
				currentDescription = DictionaryDatabase.getInstance().getMeaning(words.get(0).getId());
				descriptionView.setText(currentDescription);
				
				categoryList.setOnItemClickListener(new OnItemClickListener(){

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,	int position, long id) {
						// A category tap changes the listed words but leaves contextCategoryId as
						// it was.
						currentCategoryId = categories.get(position).getId();
						categoryAdapter.setSelectedPosition(position);
						words = new ArrayList();
						words = categories.get(position).getWords();
						
						wordAdapter = new SingleChoiceAdapter(getActivity(), words);
						wordList.setAdapter(wordAdapter);
						// Switching category shows the first word of the new list in the panel.
						currentDescription = DictionaryDatabase.getInstance().getMeaning(words.get(0).getId());
						titleView.setText(words.get(0).getWord());
						descriptionView.setText(currentDescription);
						
					}
					
				});
				
				wordList.setOnItemClickListener(new OnItemClickListener(){

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,	int position, long id) {
						// A word tap highlights the row and shows that word's meaning.
						wordAdapter.setSelectedPosition(position);
						currentDescription = DictionaryDatabase.getInstance().getMeaning(words.get(position).getId());
						titleView.setText(words.get(position).getWord());
						descriptionView.setText(currentDescription);
					}
					
				});
				}
				 catch(Exception e){
				    	System.out.println("No category stapled yet");
				    }
				
		 }
	
	 @Override
	    public boolean onContextItemSelected(MenuItem item) {
	    	int id = item.getItemId();
	    	
	    	
	    	// Opens the editor for the long-pressed category; needsRefresh makes onResume reload
	    	// once this fragment returns.
	    	if(id == R.id.edit){
	    		Intent intent = new Intent(getActivity() , EditDialogActivity.class);
	    		intent.putExtra("catId", contextCategoryId);
	    		startActivity(intent);
	    		needsRefresh = true;
	    	}
	    	else if(id == R.id.delete){
	    		// Deletes the long-pressed category, then reads the list again and shows the first
	    		// category with its first word's meaning.
	    		DataManager.getInstance().removeCategory(contextCategoryId);
	    		categories = CategoryDb.getInstance().getStapledCategories();
   			    categoryAdapter = new DeleteItemAdapter(getActivity(), categories);
   			    categoryList.setAdapter(categoryAdapter);
   			    if(categories.size() > 0){
   			    	currentCategoryId = categories.get(0).getId();
 			    	words = categories.get(0).getWords();
 			    	wordAdapter = new SingleChoiceAdapter(getActivity(), words);
 			    	wordList.setAdapter(wordAdapter);
 			    	currentDescription = DictionaryDatabase.getInstance().getMeaning(words.get(0).getId());
 			    	titleView.setText(words.get(0).getWord());
 			    	descriptionView.setText(currentDescription);
   			    }
   			    else{
   			    	// Nothing stapled is left, so the host activity is closed.
   			    	getActivity().finish();
   			    }
	    	}
	    	else if(id == R.id.remove){
	    		// removing the last word of a user-created category (id > 4) removes the whole category
	    		if(words.size()>1){
					// More than one word left: only the long-pressed word leaves the displayed
					// category.
					DataManager.getInstance().removeWordFromCategory(currentCategoryId, contextWordId);
				}
				else{
					if(currentCategoryId > 4){
						DataManager.getInstance().removeCategory(currentCategoryId);
					}
					else{
						DataManager.getInstance().removeWordFromCategory(currentCategoryId, contextWordId);
					}
				}
	    		
	    		// The list is read again after any removal; if a whole category was removed it no
	    		// longer appears.
	    		categories = CategoryDb.getInstance().getStapledCategories();
	    		 categoryAdapter = new DeleteItemAdapter(getActivity(), categories);
    			    categoryList.setAdapter(categoryAdapter);
    			    
    			  if(categories.size()>0){
  			    	currentCategoryId = categories.get(0).getId();
				    words = categories.get(0).getWords();
	   			    wordAdapter = new SingleChoiceAdapter(getActivity(), words);
	   			    wordList.setAdapter(wordAdapter);
	   			    currentDescription = DictionaryDatabase.getInstance().getMeaning(words.get(0).getId());
	   			    titleView.setText(words.get(0).getWord());
					descriptionView.setText(currentDescription);
  			    }
  			    else{
  			    	getActivity().finish();
  			    }
	    	}
	    	else{    
	    		// Menu ids not handled here go to the default handling.
	    		return super.onContextItemSelected(item);
	    	} 
	    	
	    	return true;
	    }
	 
	 @Override
	    public void onCreateContextMenu(ContextMenu menu, View v,
	            ContextMenuInfo menuInfo) {
	        super.onCreateContextMenu(menu, v, menuInfo);
	        // Category rows get a header and record their id; only ids above 4 get the edit menu.
	        if(v.getId() == R.id.categoryList){
	        	AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfo;
	          menu.setHeaderTitle(categories.get(info.position).getName());
	          contextCategoryId = categories.get(info.position).getId();
	          // only user-created categories (id > 4) can be edited or deleted
	          if(contextCategoryId > 4){
		        	MenuInflater inflater = new MenuInflater(getActivity());
		      		inflater.inflate(R.menu.category_edit, menu); 
		          }
	      } else {
	    	  MenuInflater inflater = new MenuInflater(getActivity());
	 		// Word rows always get the remove menu and record the word id.
	 		inflater.inflate(R.menu.category_edit_remove_category, menu); 
	 		AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfo;
	          menu.setHeaderTitle(words.get(info.position).getWord());
	          contextWordId = words.get(info.position).getId();
	      }
	    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_stapled_tab,container, false);
		return v;
	}
	@Override
	public void onResume() {
		// A reload happens only after an edit. The adapter is replaced before the empty check, so
		// the list is cleared even when the activity is then finished.
		if (needsRefresh) {
			needsRefresh = false;

			categories = CategoryDb.getInstance().getStapledCategories();
			categoryAdapter = new DeleteItemAdapter(getActivity(), categories);
			categoryList.setAdapter(categoryAdapter);
			if (categories.size() > 0) {
				currentCategoryId = categories.get(0).getId();
				words = categories.get(0).getWords();
				wordAdapter = new SingleChoiceAdapter(getActivity(), words);
				wordList.setAdapter(wordAdapter);
				
				currentDescription = DictionaryDatabase.getInstance().getMeaning(words.get(0).getId());
				
				titleView.setText(words.get(0).getWord());
				descriptionView.setText(currentDescription);
			} else{
				getActivity().finish();
			}

		}
		super.onResume();
	}
}
