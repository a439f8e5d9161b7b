/*
 * A mutable holder for one contribution's fields, filled through setters and written out by toMap
 * as a map keyed by snake_case column names. No setter checks its value, and a field that is never
 * set keeps its Java default.
 */
package app.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A value a user suggests for one field of a word (meaning, synonym, ...), with who sent it, when
 * and from which app.
 */
public class Contribution {

    private String tableName;
    /**
     * Kept as a String, in whatever form the caller formats it.
     */
    private String dateTime;
    private String appName;
    private String appId;
    private String word;
    /**
     * An int, so an unset word type goes into the map as 0 rather than null.
     */
    private int wordTypeId;
    private String meaning;
    private String synonym;
    private String antonym;
    private String root;
    private String usage;
    private String rhyming;
    private String userName;

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordTypeId(int wordTypeId) {
        this.wordTypeId = wordTypeId;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setSynonym(String synonym) {
        this.synonym = synonym;
    }

    public void setAntonym(String antonym) {
        this.antonym = antonym;
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public void setRhyming(String rhyming) {
        this.rhyming = rhyming;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    // The fields under the column names of User.db's pending_contribution table
    public Map<String, Object> toMap() {
        // A fresh HashMap on each call; unset String fields go in as null values, which HashMap
        // accepts, so all thirteen keys are always present.
        Map<String, Object> map = new HashMap<>();
        map.put("table_name", tableName);
        map.put("date_time", dateTime);
        map.put("app_name", appName);
        map.put("app_id", appId);
        map.put("word", word);
        // Autoboxed to an Integer in the map.
        map.put("word_type_id", wordTypeId);
        map.put("meaning", meaning);
        map.put("synonym", synonym);
        map.put("antonym", antonym);
        map.put("root", root);
        map.put("usage", usage);
        map.put("rhyming", rhyming);
        map.put("user_name", userName);
        return map;
    }
}
