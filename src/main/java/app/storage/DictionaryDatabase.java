package app.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.seltavik.ld.dict.archit.GlobalApplication;

import app.model.Category;
import app.model.PassageHomonym;
import app.model.Passage;
import app.model.PassageQuestion;
import app.model.QuizQuestion;
import app.model.SubCategory;
import app.model.WordEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Singleton access layer over one SQLite dictionary file. Every query method reads the shared
 * static handle that getInstance opens. Each method catches every exception, prints its stack
 * trace and returns whatever it had built so far: an empty or partial list, an empty string, 0 or
 * null.
 */
public class DictionaryDatabase {
	/**
	 * Created lazily by getInstance. Once set, it is never replaced.
	 */
	private static DictionaryDatabase instance;
	/**
	 * Shared by all query methods. Stays null until openDatabase succeeds.
	 */
	private static SQLiteDatabase database;
	
	/**
	 * Synchronized so that two threads cannot both see a null instance and each build one. If
	 * opening throws SQLException, the instance is still stored and returned, and later calls do
	 * not try to open again because instance is no longer null.
	 */
	public static synchronized DictionaryDatabase getInstance() {
		if(instance == null) {
			instance = new DictionaryDatabase();
			try {
				openDatabase();
			}catch(SQLException e) {e.printStackTrace();}
		}
		return instance;
	}
	
	private static void openDatabase() {
		// The path is the directory stored under the "internalDbPath" preference followed by
		// "/ld_dictionary.db". openOrCreateDatabase creates the file if it does not exist; the
		// null factory means default cursors are used.
		database = SQLiteDatabase.openOrCreateDatabase(GlobalApplication.preferences.getString("internalDbPath", "")+ "/ld_dictionary.db" , null);
	}
	
	// Capitalizes the first letter of every hyphen-separated part
	private String toTitleHyphenated(String subcat) {
		// Trimming first keeps outer spaces out of the first and last parts. For example, "
		// north-east " becomes "North-East". An empty part, as from "-a" or "a--b", makes
		// charAt(0) throw. A trailing hyphen is dropped because split discards trailing empty
		// strings, so "a-" gives "A".
		subcat = subcat.trim();
		String temp = "";
		String[] splits = subcat.split("-");
		// An input made only of hyphens, such as "--", splits into an empty array, so the result
		// is "".
		if(splits.length>0) {
			for(int i = 0; i < splits.length; i++) {
				// The first part gets no leading hyphen; each later part puts back the hyphen that
				// split removed.
				if(i==0) temp += Character.toUpperCase(splits[i].charAt(0))+splits[i].substring(1) ;
				else temp+="-" + Character.toUpperCase(splits[i].charAt(0))+splits[i].substring(1) ;
			}
		}
		return temp;
	}
	
	/**
	 * Chooses one formatter per name. Names with no hyphen go through toTitleWords, so "old
	 * english" becomes "Old English". Hyphenated names go through toTitleHyphenated only, so
	 * "anglo-saxon words" becomes "Anglo-Saxon words", with the word after the space left
	 * lowercase. Compare getSubcategoriesForCategory, which applies both formatters.
	 */
	public ArrayList getSubcategoryList(int categoryId) {
		ArrayList<SubCategory> subcategories = new ArrayList<SubCategory>();
		
		String query = "Select subcategory_id ,subcategory_name from entity_subcategory where category_id = " + categoryId;
		
		try {
			Cursor cursor = database.rawQuery(query, null);
			// On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
			// skipped and the list stays empty.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				// A null subcategory name throws here. The catch below then returns only the
				// subcategories collected before it.
				if(!(cursor.getString(1).contains("-")))
					subcategories.add(new SubCategory(cursor.getInt(0), toTitleWords(cursor.getString(1))));
				else subcategories.add(new SubCategory(cursor.getInt(0), toTitleHyphenated(cursor.getString(1))));
				cursor.moveToNext();
			}
			cursor.close();
		}catch (Exception e) {e.printStackTrace();}
			
		
		return subcategories;
	}
	
	/**
	 * The stored synonym is one comma-separated string (getShortSynonymEntityIds splits it on
	 * commas). The loop keeps the trimmed value of the last row whose synonym is non-null. The
	 * result is "" when no row matches or the synonym is null.
	 */
	public String getSynonym(int id) {
		String synonym = "";
		
		String query = "select synonym from [entity_master] where [entity_id]=" + id;
		try {
			Cursor cursor = database.rawQuery(query,null);
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				if(cursor.getString(0)!=null)
					synonym = cursor.getString(0).trim();
				cursor.moveToNext();
			}
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
		
		return synonym;
	}
	
	// Ids of entities with more than two synonyms, none of which has a space, a hyphen or more than 12 characters
	public ArrayList getShortSynonymEntityIds(boolean allEntity) {
		ArrayList<Integer> entityIds = new ArrayList<Integer>();
		String query;
		if(allEntity) {
			query = "select entity_id, synonym from [entity_master] where synonym is not null";
		}else 
			query = "select entity_id, synonym from [entity_master] where synonym is not null and lite = 1";
		try {
			Cursor cursor = database.rawQuery(query,null);
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				 ArrayList<String> synonyms = new ArrayList<String>();
				 // Splitting "quick, fast, rapid" on commas gives three words. Each word is
				 // trimmed before testing, so the space after a comma is not counted as an inner
				 // space.
				 List<String> words = Arrays.asList(cursor.getString(1).split(","));
				 // Entities with two or fewer synonyms are skipped.
				 if(words.size()>2) {
					 Boolean hasUnfitSynonym = false;
					 // Stops at the first unfit word. "quick, fast, very rapid" fails on the space
					 // and "well-off, rich, wealthy" fails on the hyphen.
					 for(int word=0; word<words.size(); word++) {
						 if(words.get(word).trim().contains(" ")) {
							 hasUnfitSynonym = true;
							 break; 
						 }else if(words.get(word).trim().contains("-")) {
							 hasUnfitSynonym = true;
							 break; 
						 }else if(words.get(word).trim().length()>12) {
							 hasUnfitSynonym = true;
							 break;
						 }
					 }
					 
					 if(!hasUnfitSynonym)entityIds.add(cursor.getInt(0)); 
				 }
				 
				 cursor.moveToNext();
			}
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
			
		return entityIds;
	}
	
	public String getUsage(int id) {
		String usage = "";
		
		// Only the first row is read. If no row matches, getString throws and the catch returns
		// "".
		String query = "select usage from [entity_master] where [entity_id]=" +id;
		
		try {
			Cursor cursor = database.rawQuery(query, null);
			cursor.moveToFirst();
			if(cursor.getString(0)!=null)
				usage = capitalizeFirst(cursor.getString(0)).trim();
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
		
		return usage;
		
	}
	
	/**
	 * Returns the stored name as it is, with no trimming or capitalization. "" is returned when no
	 * row matches.
	 */
	public String getEntityName(int entityId) {
		String entityName = "";
		
		String query = "select entity_name from entity_master where entity_id = " + entityId;
		try {
			Cursor cursor = database.rawQuery(query, null);
			cursor.moveToFirst();
			
			if(cursor.getString(0)!=null)
				entityName = cursor.getString(0);
			
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
		
		return entityName;
	}
	
	/**
	 * Returns 0 when no row matches. When several rows match, the last one read wins.
	 */
	public int getEntityIdByName(String entityName) {
		int entityId = 0;
		String query = "select entity_id from entity_master where entity_name in (?)";
		// The name is lowercased and passed as a bound parameter, so a match assumes names are
		// stored in lowercase. A null entityName throws here, outside the try, and the exception
		// reaches the caller.
		String[] args = {entityName.toLowerCase()};
		try {
			Cursor cursor = database.rawQuery(query, args);
			cursor.moveToFirst();
			
			while(!cursor.isAfterLast())  {
				entityId = cursor.getInt(0);
				cursor.moveToNext();
			}
			
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
		return entityId;
	}
	
	public void insertQualifier(int entityType, int entityId, String entityValue) {
		int qualifierId=0;
		// Maps the entry type to its qualifier id
		switch(entityType) {
			// Each type from 1 to 6 maps to the next number up; for example, entityType 4 gives
			// qualifier 5.
			case 1 : qualifierId = 2;break;
			case 2 : qualifierId = 3;break;
			case 3 : qualifierId = 4;break;
			case 4 : qualifierId = 5;break;
			case 5 : qualifierId = 6;break;
			case 6 : qualifierId = 7;break;
			default:break;
		}
		// Any type outside 1 to 6 leaves the id at 0, and the method does nothing.
		if(qualifierId!=0) {
			try {
				ContentValues values = new ContentValues();
				values.put("entity_id", entityId);
				values.put("entity_val", entityValue);
				values.put("qualifier_id", qualifierId);
				System.out.println("Inserted");
			}catch(Exception e) {e.printStackTrace();}
			
		}
	}
	
	public void insertEntryValue(int entryType, int entityId, String entryValue, String languageName) {
		int qualifierId=0;
		// Only types 1, 2, 3 and 5 are mapped, to 2, 3, 4 and 6. Types 4 and 6, and anything else,
		// leave the id at 0 and do nothing.
		switch(entryType) {
			case 1 : qualifierId = 2;break;
			case 2 : qualifierId = 3;break;
			case 3 : qualifierId = 4;break;
			case 5 : qualifierId = 6;break;
			default:break;
		}
		if(qualifierId!=0) {
			try {
				ContentValues values = new ContentValues();
				// Joins the value and the language with a comma and a space; "hola" and "Spanish"
				// give "hola, Spanish".
				values.put("entity_val", entryValue+", "+languageName);
			}catch(Exception e) {e.printStackTrace();}
			
		}
		
	}
	
	public ArrayList<Category> getCategories() {
		ArrayList<Category> categories = new ArrayList<Category>();
		try {
			// With select *, columns are looked up by name rather than position. No ORDER BY is
			// used, so categories come back in table order.
			Cursor cursor = database.rawQuery("select * from category",null);
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				// Argument order is order_sequence, category_name, category_id.
				Category catObj = new Category(cursor.getInt(cursor.getColumnIndex("order_sequence")), cursor.getString(cursor.getColumnIndex("category_name")), cursor.getInt(cursor.getColumnIndex("category_id")));
				// Runs a second query for each category while the outer cursor is still open, so
				// the result costs one query per category plus one.
				catObj.setSubCategories(getSubcategoriesForCategory(cursor.getInt(cursor.getColumnIndex("category_id"))));
				categories.add(catObj);
				cursor.moveToNext();
			}
			cursor.close();
		}catch(Exception e){e.printStackTrace();}
			
		
		return categories;
	}
	
	public ArrayList getSubcategoriesForCategory(int categoryId) {
		ArrayList<SubCategory> subcategories = new ArrayList<SubCategory>();
		
		String query = "SELECT subcategory_id , subcategory_name FROM entity_subcategory where category_id = " + categoryId;
		try {
			Cursor cursor = database.rawQuery(query, null);
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				// Applies word casing first, then hyphen casing. "anglo-saxon words" becomes
				// "Anglo-saxon Words" and then "Anglo-Saxon Words".
				subcategories.add(new SubCategory(cursor.getInt(0), toTitleHyphenated(toTitleWords(cursor.getString(1)))));
				cursor.moveToNext();
			}
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
			
		
		
		return subcategories;
	}
	
	// Capitalizes the first letter of every space-separated word
	public String toTitleWords(String subcat) {
		// Every word is given a leading space, and the trim at the end removes the first one. Two
		// spaces in a row, as in "a  b", produce an empty word that makes charAt(0) throw. An
		// all-space input trims to "" and throws the same way.
		subcat = subcat.trim();
		String temp = "";
		String[] splits = subcat.split(" ");
		if(splits.length>0) {
			for(int i = 0; i < splits.length; i++) {
				temp+=(" "+Character.toUpperCase(splits[i].charAt(0))+splits[i].substring(1));
			}
		}
		temp = temp.trim();
		return temp;
	}
	
	/**
	 * Builds a new list and leaves the input list unchanged. Adding at index i always appends. An
	 * empty string makes substring(0, 1) throw, and the catch returns only the names handled
	 * before it.
	 */
	public ArrayList capitalizeAll(ArrayList<String> entityNames) {
		ArrayList<String> temp = new ArrayList<String>();
		try {
			for(int i = 0; i < entityNames.size(); i++)
				temp.add(i, entityNames.get(i).substring(0, 1).toUpperCase() + entityNames.get(i).substring(1));
		}catch(Exception e) {e.printStackTrace();}
		
		
		return temp;
	}
	
	/**
	 * Only the first character changes, so "aPPLE" becomes "APPLE". An empty string throws
	 * StringIndexOutOfBoundsException.
	 */
	public String capitalizeFirst(String in) {
		return in.substring(0, 1).toUpperCase() + in.substring(1);
	}
	
	public ArrayList getEntityIds(boolean allEntity) {
		ArrayList<Integer> entityIds = new ArrayList<Integer>();
		
		String query;
		// When allEntity is false, only lite rows are returned. Ids are sorted by entity_name.
		if(allEntity)
			query="select * from [entity_master] order by entity_name";
		else query="select * from [entity_master] where [lite]=1 order by entity_name";
		
		try {
			Cursor cursor = database.rawQuery(query, null);
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				// Takes column 0 of select * as the entity id, the same position the other
				// entity_master readers use.
				entityIds.add(cursor.getInt(0));
				cursor.moveToNext();
			}
			cursor.close();
		}catch(Exception e){e.printStackTrace();}
			
		return entityIds;
	}
	
	public ArrayList getEntityNames() {
		ArrayList<String> entityNames = new ArrayList<String>();
		try {
			// Includes lite and non-lite rows, sorted by entity_name. Column 1 is read as the
			// name.
			Cursor cursor = database.rawQuery("select * from [entity_master] order by entity_name", null);
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				entityNames.add((cursor.getString(1).trim()));
				cursor.moveToNext();
			}
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
		
		// Capitalizes the first letter of each trimmed name.
		return capitalizeAll(entityNames);
		
	}
	
	public ArrayList searchEntitiesInSubcategory(int subcategoryId, String queryText) {
		ArrayList<WordEntry> entities = new ArrayList<WordEntry>();
		// The image is not selected, so each WordEntry gets "" for it.
		String query = "select distinct entity_id , entity_name , lite from entity_subcategory_map  where subcategory_id = " + subcategoryId;
		String[] args = null;
		// Blank or null text adds no filter and returns the whole subcategory.
		if(queryText!=null && queryText.trim().length()>0) {
			// Putting a space before the name makes the pattern "% text%" match the text at the
			// start of the name or just after any space. For "sun", this matches "sunrise" and
			// "rising sun" but not "tsunami". The text is bound as a parameter, but any % or _ it
			// contains still acts as a wildcard.
			query +=(" and ' '||entity_name like ?");
			args = new String[]{"% " + queryText +"%"};
		}
		query+=( " order by entity_name");
		try {
			Cursor cursor = database.rawQuery(query, args);
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				entities.add(new WordEntry(cursor.getInt(0), cursor.getString(1),"",cursor.getInt(2)));
				cursor.moveToNext();
			}
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
			
		return entities;
	}
	
	public ArrayList searchEntities(String queryText) {
		ArrayList<WordEntry> entities = new ArrayList<WordEntry>();
		
		String query = "select entity_id,entity_name,image, lite from [entity_master]";
		String[] args = null;
		// This check does not trim, so a query of only spaces still adds the filter, unlike
		// searchEntitiesInSubcategory.
		if(queryText!=null && queryText.length()>0) {
			query +=(" where ' ' ||entity_name like ?");
			args = new String[]{"% " + queryText +"%"};
		}
		query+=( " order by entity_name");
		try {
			Cursor cursor = database.rawQuery(query, args);
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				entities.add(new WordEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2),cursor.getInt(3)));
				cursor.moveToNext();
			}
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
			
		return entities;
	}
	
	public String getAntonym(int id) {
		String antonym = "";
		
		String query = "select antonym from [entity_master] where [entity_id]=" + id;
		try {
			Cursor cursor = database.rawQuery(query,null);
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				if(cursor.getString(0)!=null)
					antonym = cursor.getString(0).trim();
				cursor.moveToNext();
			}
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
		
		return antonym;
	}
	
	/**
	 * The category is compared with lower(category), so the caller must pass it in lowercase. Only
	 * passages with use_type 3 are included. Each row is one question and carries its passage
	 * text.
	 */
	public ArrayList getRandomPassageQuestions(String passageCategory, int limit, boolean allPassage) {
		ArrayList<PassageQuestion> questions = new ArrayList<PassageQuestion>();
		
		String query = "SELECT pm.[passage_id], pm.[passage], pm.[category], pq.[question], pq.[opt_1], pq.[opt_2], pq.[opt_3], pq.[opt_4], pq.[opt_5], pq.[answer] "
				+ " FROM [passage_mstr] pm INNER JOIN [passage_quiz] pq "
				+ " where pm.[use_type]=3 and lower(pm.[category])=? and pm.[passage_id]= pq.[passage_id] ";
		if(!allPassage)
			query+=" and pm.[lite]=1 ";
		
		// The limit is appended as a number. In SQLite a negative limit means no upper bound.
		query+=(" order by random() limit " + limit);
		
		try {
			Cursor cursor = database.rawQuery(query, new String[]{passageCategory});
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				
				questions.add(new PassageQuestion(cursor.getInt(0),cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4),cursor.getString(5),cursor.getString(6),cursor.getString(7),cursor.getString(8),cursor.getString(9)));
				cursor.moveToNext();
			}
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
		
		return questions;
	}
	
	public String getEra(int entityId) {
		String subcat = "";
		
		// Joins the tables to find the names of the entity's subcategories in category 8.
		String query = "SELECT entity_subcategory.subcategory_name  FROM entity_master,entity_category,entity_subcategory,entity_subcategory_map "
                + " WHERE entity_category.category_id=entity_subcategory.category_id "
                + " AND entity_subcategory.subcategory_id=entity_subcategory_map.subcategory_id "
                + " AND entity_subcategory_map.entity_id=entity_master.entity_id "
                + " AND entity_master.entity_id=" + entityId
                + " AND entity_category.category_id=8";

		try {
			Cursor cursor = database.rawQuery(query, null);
			cursor.moveToFirst();
			// The last row wins, and "" is returned when no row matches. This method does not
			// null-check; a null name throws, and the value from the previous row is returned.
			while(!cursor.isAfterLast()) {
				subcat = cursor.getString(0).trim();
				cursor.moveToNext();
			}
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
			
		return subcat;
	}
	
	public ArrayList getHomonyms(boolean hardLevel) {
		ArrayList<PassageHomonym> homonyms = new ArrayList<PassageHomonym>();
		// When hardLevel is false, only lite rows are read. The four values are read by column
		// position.
		String query = "select * from [passage_homonyms]";
		if(!hardLevel) 
			query+=" where lite=1";
		try {
			Cursor cursor = database.rawQuery(query, null);
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				homonyms.add(new PassageHomonym(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
				cursor.moveToNext();
			}
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
			
		
		return homonyms;
	}
	
	public ArrayList getJumbleAnswers(int n, boolean hardLevel) {
		ArrayList<String> answers = new ArrayList<String>();
		// When hardLevel is false, this query is replaced by one filtered to lite rows. Both
		// return up to n answers in random order.
		String query = "select answer from [passage_jumble] order by random() limit " + n;
		if(!hardLevel)
			query = "select answer from [passage_jumble] where [lite]=1 order by random() limit " + n;
		try {
			Cursor cursor = database.rawQuery(query, null);
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				answers.add(cursor.getString(0));
				cursor.moveToNext();
			}
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
			
		return answers;
	}
	
	public String getMeaning(int id) {
		String meaning = "";
		String query = "select meaning from [entity_master] where [entity_id]=" + id;
		try {
			Cursor cursor = database.rawQuery(query, null);
			cursor.moveToFirst();
			// Only the first row is read. If no row matches, the exception gives "".
			if(cursor.getString(0)!=null)
				meaning = cursor.getString(0).trim();
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
			
		return meaning;
		
	}
	
	public String getOrigin(int entityId) {
		String subcat = "";
		
		// Uses the same join as getEra, but for category 7, and skips null names.
		String query = "SELECT entity_subcategory.subcategory_name "
                + " FROM entity_master, entity_category, entity_subcategory, entity_subcategory_map "
                + " WHERE entity_category.category_id = entity_subcategory.category_id "
                + " AND entity_subcategory.subcategory_id=entity_subcategory_map.subcategory_id "
                + " AND entity_subcategory_map.entity_id=entity_master.entity_id "
                + " AND entity_master.entity_id=" + entityId
                + " AND entity_category.category_id=7";

		try {
			Cursor cursor = database.rawQuery(query, null);
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				if(cursor.getString(0)!=null)
					subcat = cursor.getString(0).trim();
				cursor.moveToNext();
			}
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
			
		
		return subcat;
	}
	
	public ArrayList getSubcategoryNames(int categoryId) {
		ArrayList<String> subcategories = new ArrayList<String>();
		// Only the third column, the trimmed subcategory name, is used. Unlike getSubcategoryList,
		// the names are not title-cased.
		String query = "Select ct.[category_id],ct.category_name,st.subcategory_name from entity_category ct,entity_subcategory st where  ct.[category_id]=st.[category_id] and st.[category_id]=" + categoryId; 
		try {
			Cursor cursor = database.rawQuery(query, null);
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				subcategories.add(cursor.getString(2).trim());
				cursor.moveToNext();
			}
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
			
		return subcategories;
	}
	
	public Passage getPassage(int passageId, boolean allPassage) {
		String query = "select passage from passage_mstr where passage_id="+passageId;
		// When allPassage is false, a passage without lite = 1 is not found.
		if(!allPassage) query = "select passage from passage_mstr where lite=1 and passage_id="+passageId;  
		Passage passage = null;
		try {
			Cursor cursor = database.rawQuery(query, null);
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				passage = new Passage(passageId, cursor.getString(0));
				cursor.moveToNext();
			}
		}catch(Exception e) {e.printStackTrace();}
			
		
		// null means no passage matched, so callers must check for it.
		return passage;
	}
	
	// First row holds the column headers, every further row one entity
	public String[][] getEntityTable(int subcategoryId, boolean allSubcategory) {
		// entity_id is selected but never copied into the table. Each cursor column k+1 goes to
		// table column k.
		String query = "select a.entity_id, a.entity_name, a.phonetic, a.meaning, a.synonym, a.antonym, a.usage, a.rhyming, a.root "
                + " from entity_master a, entity_subcategory_map b "
                + " where a.entity_id = b.entity_id and b.subcategory_id = " + subcategoryId;
		if(!allSubcategory) query += " and b.lite = 1 ";
		query+=(" order by a.entity_name");
		String[][] entityTable = {};
		try {
			Cursor cursor = database.rawQuery(query, null);
			// One extra row holds the header, so 3 matching entities give a 4-by-8 table.
			int rows = cursor.getCount()+1;
			entityTable = new String[rows][8];
			entityTable[0][0] = "Word";
			entityTable[0][1] = "Phonetics";
			entityTable[0][2] = "Meaning";
			entityTable[0][3] = "Synonym";
			entityTable[0][4] = "Antonym";
			entityTable[0][5] = "Usage";
			entityTable[0][6] = "Rhyming";
			entityTable[0][7] = "Root";
			cursor.moveToFirst();
			int i = 1;
			while(!cursor.isAfterLast()) {
				if(cursor.getString(1)!=null)
					entityTable[i][0]=cursor.getString(1);
				else entityTable[i][0] = "No Data";
				if(cursor.getString(2)!=null)
					entityTable[i][1]=cursor.getString(2);
				else entityTable[i][1] = "No Data";
				if(cursor.getString(3)!=null)
					entityTable[i][2]=cursor.getString(3);
				else entityTable[i][2] = "No Data";
				if(cursor.getString(4)!=null)
					entityTable[i][3]=cursor.getString(4);
				else entityTable[i][3] = "No Data";
				if(cursor.getString(5)!=null)
					entityTable[i][4]=cursor.getString(5);
				else entityTable[i][4] = "No Data";
				if(cursor.getString(6)!=null)
					entityTable[i][5]=cursor.getString(6);
				else entityTable[i][5] = "No Data";
				if(cursor.getString(7)!=null)
					entityTable[i][6]=cursor.getString(7);
				else entityTable[i][6] = "No Data";
				if(cursor.getString(8)!=null)
					entityTable[i][7]=cursor.getString(8);
				else entityTable[i][7] = "No Data";
				i++;
				cursor.moveToNext();
			}
			cursor.close();
			
		}catch(Exception e) {e.printStackTrace();}
		
		// Null fields become "No Data". If the query fails, the result is the empty array with no
		// header. If it fails after the table is allocated, the header is present and unfilled
		// cells stay null.
		return entityTable;
	}
	
	public String[][] getEntityTableFor(ArrayList entityIds) {
		// Row i+1 holds entityIds[i], so rows keep the input order and repeated ids give repeated
		// rows.
		String[][] entityTable = new String[entityIds.size()+1][8];
		entityTable[0][0] = "Word";
		entityTable[0][1] = "Phonetics";
		entityTable[0][2] = "Meaning";
		entityTable[0][3] = "Synonym";
		entityTable[0][4] = "Antonym";
		entityTable[0][5] = "Usage";
		entityTable[0][6] = "Rhyming";
		entityTable[0][7] = "Root";
		
		for(int i = 0; i < entityIds.size(); i++) {
			// One query per id, with each id added through its string form. An id with no row
			// leaves its table row null in every cell.
			String query = "select entity_id ,entity_name ,phonetic,meaning,synonym,antonym,usage,rhyming,root from entity_master where entity_id = " + entityIds.get(i);
			try {
				Cursor cursor = database.rawQuery(query, null);
				cursor.moveToFirst();
				while(!cursor.isAfterLast()) {
					if(cursor.getString(1)!=null)
						entityTable[i+1][0] = cursor.getString(1);
					else entityTable[i+1][0] = "No Data";
					if(cursor.getString(2)!=null)
						entityTable[i+1][1] = cursor.getString(2);
					else entityTable[i+1][1] = "No Data";
					if(cursor.getString(3)!=null)
						entityTable[i+1][2] = cursor.getString(3);
					else entityTable[i+1][2] = "No Data";
					if(cursor.getString(4)!=null)
						entityTable[i+1][3] = cursor.getString(4);
					else entityTable[i+1][3] = "No Data";
					if(cursor.getString(5)!=null)
						entityTable[i+1][4] = cursor.getString(5);
					else entityTable[i+1][4] = "No Data";
					if(cursor.getString(6)!=null)
						entityTable[i+1][5] = cursor.getString(6);
					else entityTable[i+1][5] = "No Data";
					if(cursor.getString(7)!=null)
						entityTable[i+1][6] = cursor.getString(7);
					else entityTable[i+1][6] = "No Data";
					if(cursor.getString(8)!=null)
						entityTable[i+1][7] = cursor.getString(8);
					else entityTable[i+1][7] = "No Data";
					cursor.moveToNext();
				}
				cursor.close();
			}catch(Exception e) {e.printStackTrace();}
		}
		
		return entityTable;
	}
	
	 public ArrayList getPassageQuestions(int passageId) {
	  ArrayList<QuizQuestion> questions = new ArrayList<QuizQuestion>();
	  // question_id is selected but never stored.
	  String query = "select question_id, question, opt_1, opt_2, opt_3, opt_4, opt_5, answer "
	           + "from passage_quiz where passage_id=" + passageId;
	  try {
	   Cursor cursor = database.rawQuery(query, null);
	   cursor.moveToFirst();
	   while(!cursor.isAfterLast()) {
	    QuizQuestion obj = new QuizQuestion();
	    obj.setQuestion(cursor.getString(1));
	    obj.setOptionA(cursor.getString(2));
	    obj.setOptionB(cursor.getString(3));
	    obj.setOptionC(cursor.getString(4));
	    obj.setOptionD(cursor.getString(5));
	    obj.setOptionE(cursor.getString(6));
	    // Answers are made uppercase and trimmed, so " b " becomes "B". A null answer throws, and
	    // the questions already read are returned.
	    obj.setAnswer(cursor.getString(7).toUpperCase().trim());
	    questions.add(obj);
	    cursor.moveToNext();
	   }
	  }catch(Exception e) {e.printStackTrace();}
	   
	  
	  return questions;
	 }

	
	public ArrayList getRandomEntityIds(int subcategoryId, int limit, Boolean entityDifficulty) {
		ArrayList<Integer> entityIds = new ArrayList<Integer>();
		// Only entities with both a synonym and an antonym in the given subcategory can be chosen.
		String query = "select entity_id from entity_master where synonym is not null and antonym is not null "
                + " and entity_id in ("
                + " select entity_id from entity_subcategory_map "
                + " where subcategory_id =" + subcategoryId + ") ";
		
		// This line is outside the try, so a null entityDifficulty fails on unboxing and the
		// exception reaches the caller.
		if(!entityDifficulty)
			query+=" and lite=1 ";
		
		query+=( " ORDER BY random() limit " + limit);
		
		try {
			Cursor cursor = database.rawQuery(query,null);
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				entityIds.add(cursor.getInt(0));
				cursor.moveToNext();
			}
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
		
		return entityIds;
	}
	
	public ArrayList getPassageIds(boolean passageDifficulty) {
		ArrayList<Integer> passageIds = new ArrayList<Integer>();
		try {
			// Reads passages with use_type 0, a different set from the use_type 3 passages used by
			// getRandomPassageQuestions. No order is specified.
			String query = "select passage_id from passage_mstr where use_type=0";
			if(!passageDifficulty)
				query+=" and lite=1";
			
			Cursor cursor = database.rawQuery(query, null);
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				passageIds.add(cursor.getInt(0));
				cursor.moveToNext();
			}
		}catch(Exception e) {e.printStackTrace();}
			
		
		return passageIds;
	}
	public ArrayList getEntitiesByLength(int start, int end, boolean hardLevel) {
		String query = "select * from entity_master";
		if(!hardLevel )
			query+=" where [lite]= 1";
		
		ArrayList<WordEntry> entities = new ArrayList<WordEntry>();
		try {
			Cursor cursor = database.rawQuery(query, null);
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				// Length is filtered in Java with inclusive bounds, after every candidate row is
				// loaded. With start 4 and end 6, "apple" and "banana" are kept but "cat" is not.
				// Spaces and hyphens count toward the length.
				if(cursor.getString(1).length()>=start && cursor.getString(1).length()<=end) {
					entities.add(new WordEntry(cursor.getInt(0), cursor.getString(1)));
				}
				cursor.moveToNext();
			}
			cursor.close();
		}catch(Exception e) {e.printStackTrace();}
			
		
		return entities;
	}
	
	public ArrayList getTopicNames() {
		ArrayList<String> topics = new ArrayList<String>();
		try {
			// Returns topic names untrimmed and in table order.
			Cursor cursor = database.rawQuery("select topic_name from topic",null);
			cursor.moveToFirst();
			while(!cursor.isAfterLast()) {
				topics.add(cursor.getString(0));
				cursor.moveToNext();
			}
		}catch(Exception e) {e.printStackTrace();}
			
		return topics;
	}
}
