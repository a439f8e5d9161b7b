/*
 * Shows two linked lists, stapled categories (or quiz categories when GameConfig.mode is 5) and
 * the words of the selected category, and opens a tapped word in CubeViewActivity.
 * onActivityCreated fills both lists from the first category and wires the tap handlers.
 * onCreateContextMenu records which category or word was long-pressed, and onContextItemSelected
 * acts on those recorded ids. After a delete or remove, and in onResume after an edit, the
 * categories are read again and the first one is selected; the host activity is finished when none
 * remain. The handlers all read the shared fields categories, words and categoryPosition, so each
 * reload has to set them together with the adapters.
 */
package com.seltavik.ld.dict.fragment;

import android.content.Intent;
import android.os.Bundle;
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

import androidx.fragment.app.Fragment;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.CubeViewActivity;
import com.seltavik.ld.dict.activity.EditDialogActivity;

import app.storage.DataManager;
import app.storage.CategoryDb;

import game.GameConfig;
import app.model.QuizCategory;
import app.model.WordEntry;

import java.util.ArrayList;

import resources.R;

import app.ui.DeleteItemAdapter;
import app.ui.SingleChoiceAdapter;

public class MatchStixTabFragment extends Fragment {

	private ListView categoryList;
	private ListView wordList;
	
	private DeleteItemAdapter categoryAdapter ;
	private SingleChoiceAdapter wordAdapter ;
	private ArrayList<QuizCategory> categories;
	private ArrayList<WordEntry> words;
	private String categoryName="";
	/**
	 * Starts at -1, is set to the first category on load and later to whichever category row was
	 * long-pressed; edit and delete act on this id, not on currentCategoryId.
	 */
	private int contextCategoryId = -1;
	/**
	 * Index into categories of the selected row; word taps read their category through it, so
	 * every reload that replaces categories resets it to 0.
	 */
	private int categoryPosition = 0;
	/**
	 * Set when a word row's context menu is built; the remove action reads it.
	 */
	private int contextWordId = 0;
	/**
	 * Id of the category whose words are on screen; the remove action works on this category.
	 */
	private int currentCategoryId = 0;
	private ArrayList stapleWordIds;
	private int stapleWordId;
	private String subwordName;
	/**
	 * Set when the edit screen is opened, so the next onResume reloads the lists instead of
	 * showing stale data.
	 */
	private boolean needsRefresh = false;
	public void setActionBarTitle() {
		// Mode 2 gives "Edubank"; every other mode gives "Revise".
		String pageTitle = GameConfig.mode == 2 ? "Edubank" : "Revise";
		((ActionBarImplementation) getActivity()).setupActionBar(pageTitle, null, null, true);
	}

	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((ActionBarImplementation) getActivity()).setupActionBar(
				getActivity(), R.id.toolbar);
		// The toolbar is attached first and is then given its title.
		setActionBarTitle(); 
		categoryList = (ListView)getView().findViewById(R.id.categoryList);
		wordList = (ListView)getView().findViewById(R.id.wordList);

		// Registering both lists routes long-presses to onCreateContextMenu, where the view id
		// tells the two lists apart.
		registerForContextMenu(categoryList);
		registerForContextMenu(wordList);
		
		
				 	// Mode 5 loads quiz categories here and on every later reload (delete, remove,
				 	// resume); other modes load stapled categories.
				 	try{
				 		if(GameConfig.mode ==5){
				 			categories = CategoryDb.getInstance().getStapledQuizCategories();
				 		}else{
				 			
				 			categories = CategoryDb.getInstance().getStapledCategories();
				 		}
				 	
			    categoryAdapter = new DeleteItemAdapter(getActivity(), categories);
			    categoryList.setAdapter(categoryAdapter);
			    // An empty category list makes get(0) throw; the catch then leaves the word list
			    // without an adapter and neither tap listener is set.
			    currentCategoryId = contextCategoryId = categories.get(0).getId();
			    categoryName = categories.get(0).getName();
			    
			    
			    words = new ArrayList();
			    // The new ArrayList is replaced at once; words ends up as the first category's own
			    // word list, which the tap and context handlers index by row position.
			    words = categories.get(0).getWords();
			    wordAdapter = new SingleChoiceAdapter(getActivity(), words);
				wordList.setAdapter(wordAdapter);
			
				categoryList.setOnItemClickListener(new OnItemClickListener(){

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int position ,long id) {
						// A category tap updates all three selection fields, so a word tap, a
						// remove or an edit/delete afterwards all refer to this category.
						currentCategoryId = categories.get(position).getId();	
						categoryPosition = position;
						categoryAdapter.setSelectedPosition(position);
						contextCategoryId = categories.get(position).getId();
						categoryName = categories.get(position).getName();
						
						words = new ArrayList();
						words = categories.get(position).getWords();
					    wordAdapter = new SingleChoiceAdapter(getActivity(), words);
						wordList.setAdapter(wordAdapter);
					}
					
				});
				
				wordList.setOnItemClickListener(new OnItemClickListener(){

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,	final int position,	long id) {
						// Builds the ids in display order and finds the tapped word's index among
						// them. For example, ids [12, 7, 30] and a tap at position 1 give id 7 and
						// termPos 1; with repeated ids termPos is the first match.
						ArrayList wordIds = new ArrayList();

				        for(int i=0;i<words.size();i++){


				            wordIds.add(words.get(i).getId());

				        }

				        int termPos = 0;
				        for(int i=0;i<wordIds.size();i++){


				            // The raw list holds boxed ids, which is why the element is cast to
				            // Integer before it is compared.
				            if((((Integer)(wordIds.get(i))).intValue())==words.get(position).getId()){

				               termPos = i;
				                break;

				            }

				        }
				        
				        // These values come from categories.get(categoryPosition), which matches
				        // words only while categoryPosition points at the displayed category.
				        stapleWordIds = categories.get(categoryPosition).getWordIds();
						Intent intent = new Intent(getActivity(), CubeViewActivity.class);
						subwordName = ((WordEntry) categories.get(categoryPosition).getWords().get(position)).getWord();
						stapleWordIds = categories.get(categoryPosition).getWordIds();
						stapleWordId =  ((WordEntry) categories.get(categoryPosition).getWords().get(position)).getId();
						// The viewer gets the category's staple ids, the tapped word's id and
						// name, and the ordered ids with termPos for positioning.
						intent.putExtra("stapleWordIDs", stapleWordIds); 
						intent.putExtra("stapleWordID", stapleWordId); 
						intent.putExtra("subwordName", subwordName);
						intent.putExtra("pro_status", 1);
						intent.putExtra("fromstaple", true);
						intent.putExtra("wordIds", wordIds); 
						intent.putExtra("termpos", termPos); 
						
						// SINGLE_TOP delivers the intent to an existing CubeViewActivity at the
						// top of the stack instead of creating another one.
						intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						
						startActivity(intent);
					}
					
				});
				
				}
				 catch(Exception e){
				    	// Any failure during setup is only printed, so the screen can be left
				    	// partly wired.
				    	e.printStackTrace();
				    }
				
		 }
	
	 @Override
	    public boolean onContextItemSelected(MenuItem item) {
	    	int id = item.getItemId();
	    	
	    	
	    	// Edit opens the editor for the long-pressed category; needsRefresh makes onResume
	    	// reload once this fragment comes back.
	    	if(id == R.id.edit){
	    		Intent intent = new Intent(getActivity() , EditDialogActivity.class);
	    		intent.putExtra("catId", contextCategoryId);
	    		startActivity(intent);
	    		needsRefresh = true;
	    	}
	    	else if(id == R.id.delete){
	    		// The category is deleted by the long-pressed id, then the list is read again and
	    		// the first category and its words are shown.
	    		DataManager.getInstance().removeCategory(contextCategoryId);
	    		 categories = GameConfig.mode == 5 ? CategoryDb.getInstance().getStapledQuizCategories() : CategoryDb.getInstance().getStapledCategories();
   			    categoryAdapter = new DeleteItemAdapter(getActivity(), categories);
   			    categoryList.setAdapter(categoryAdapter);
   			    
   			    // With no categories left, the host activity is finished instead of showing empty
   			    // lists.
   			    if(categories.size()>0){
   			    	categoryPosition = 0;
   			    	currentCategoryId = categories.get(0).getId();
 			    	words = categories.get(0).getWords();
 			    	wordAdapter = new SingleChoiceAdapter(getActivity(), words);
 			    	wordList.setAdapter(wordAdapter);
   			    }
   			    else{
   			    	getActivity().finish();
   			    }
   			    
	    	}
	    	else if(id == R.id.remove){
	    		// removing the last word of a user-created category (id > 4) removes the whole category
	    		if(words.size()>1){
					// More than one word left: only the long-pressed word is taken out of the
					// displayed category.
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
	    		 // Same reload as after a delete; the selection always goes back to the first
	    		 // category.
	    		 categories = GameConfig.mode == 5 ? CategoryDb.getInstance().getStapledQuizCategories() : CategoryDb.getInstance().getStapledCategories();
   			    categoryAdapter = new DeleteItemAdapter(getActivity(), categories);
   			    categoryList.setAdapter(categoryAdapter);
   			    
   			  if(categories.size()>0){
   			    	categoryPosition = 0;
  			    	currentCategoryId = categories.get(0).getId();
				    words = categories.get(0).getWords();
	   			    wordAdapter = new SingleChoiceAdapter(getActivity(), words);
	   			    wordList.setAdapter(wordAdapter);
  			    }
  			    else{
  			    	getActivity().finish();
  			    }
	    	}
	    	else{    
	    		// Ids not handled here go to the default handling; handled ones fall through to
	    		// return true.
	    		return super.onContextItemSelected(item);
	    	} 	
	    	return true;
	    }
	 @Override
	    public void onCreateContextMenu(ContextMenu menu, View v,
	            ContextMenuInfo menuInfo) {
	        super.onCreateContextMenu(menu, v, menuInfo);
	        // A category row sets the header and contextCategoryId; for ids of 4 or less no items
	        // are inflated, so edit and delete are never offered for them.
	        if(v.getId() == R.id.categoryList){
	        	AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfo;
	          menu.setHeaderTitle(categories.get(info.position).getName());
	          contextCategoryId = categories.get(info.position).getId();
	          // only user-created categories (id > 4) can be edited or deleted
	          if(contextCategoryId >4){
	        	MenuInflater inflater = new MenuInflater(getActivity());
	      		inflater.inflate(R.menu.category_edit, menu); 
	          }
	      } else {
	    	  // A word row always gets the remove menu and records the word id for
	    	  // onContextItemSelected.
	    	  MenuInflater inflater = new MenuInflater(getActivity());
	 		inflater.inflate(R.menu.category_edit_remove_category, menu); 
	 		AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfo;
	          menu.setHeaderTitle(words.get(info.position).getWord());
	          contextWordId = words.get(info.position).getId();
	      }
	    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_match_stix,container, false);
		
		
		
		return v;
	}
	
	
	@Override
	public void onStart() {
		super.onStart();
		
	}
	
	
	@Override
	public void onResume() {
		// A reload happens only after an edit; unlike the delete and remove paths, it also resets
		// contextCategoryId to the first category.
		if (needsRefresh) {
			needsRefresh = false;

			categories = GameConfig.mode == 5 ? CategoryDb.getInstance().getStapledQuizCategories() : CategoryDb.getInstance().getStapledCategories();
			if(categories.size()>0){
				categoryPosition=0;
				currentCategoryId = contextCategoryId = categories.get(0).getId();
			    categoryAdapter = new DeleteItemAdapter(getActivity(), categories);
				categoryList.setAdapter(categoryAdapter);
				words = new ArrayList();
				words=categories.get(0).getWords();
				wordAdapter = new SingleChoiceAdapter(getActivity(), words);
				wordList.setAdapter(wordAdapter);
			} else{
				getActivity().finish();
			}

		}
		super.onResume();
	}
}
