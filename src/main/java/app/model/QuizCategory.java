/*
 * Holds a category's id, its name, its stats text and a raw list of words, which starts out empty
 * and can be replaced.
 */
package app.model;

import java.util.ArrayList;

/**
 * A saved quiz result or staple list (User.db Category row) with its words, or a plain group of
 * entries built in code. stats is the row's description, for example
 * "Total questions : 10, Incorrect Answers : 3, Stapled".
 */
public class QuizCategory {

    private int id;
    private String name;
    private String stats;
    private ArrayList words = new ArrayList();

    public QuizCategory(int id, String name, String stats) {
        this.id = id;
        this.name = name;
        this.stats = stats;
    }

    /**
     * For a group built in code: id 0 and empty stats.
     */
    public QuizCategory(String name) {
        this(0, name, "");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStats() {
        return stats;
    }

    /**
     * Returns the stored list itself, so adding to it changes this category.
     */
    public ArrayList getWords() {
        return words;
    }

    public void setWords(ArrayList words) {
        this.words = words;
    }

    /**
     * Builds a new list of each word's boxed int id, in list order; an element that is not a
     * WordEntry throws ClassCastException.
     */
    public ArrayList getWordIds() {
        ArrayList wordIds = new ArrayList();
        for (int i = 0; i < words.size(); i++) {
            wordIds.add(((WordEntry) words.get(i)).getId());
        }
        return wordIds;
    }
}
