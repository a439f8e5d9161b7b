/*
 * Every constructor chains to the (id, word) one, and each adds one optional part. Fields that are
 * not set keep their defaults: proStatus 0, authorName null, and labels and values as empty lists.
 */
package app.model;

import java.util.ArrayList;

/**
 * One dictionary entry: a word (or a quote's text) with its id and lite flag (1 = free). The
 * detail form also carries its rows as labels and values paired by index; a quote carries its
 * author.
 */
public class WordEntry {

    private int id;
    private String word;
    private int proStatus;
    private String authorName;
    private ArrayList labels = new ArrayList();
    private ArrayList values = new ArrayList();

    public WordEntry(int id, String word) {
        this.id = id;
        this.word = word;
    }

    // The image name is read with the search rows but nothing shows it, so it is not kept.
    public WordEntry(int id, String word, String image, int proStatus) {
        this(id, word);
        this.proStatus = proStatus;
    }

    public WordEntry(int id, String word, String authorName) {
        this(id, word);
        this.authorName = authorName;
    }

    /**
     * Stores the caller's lists themselves, so later changes to them show here; labels.get(i)
     * pairs with values.get(i), so both lists must have the same length.
     */
    public WordEntry(int id, String word, ArrayList labels, ArrayList values) {
        this(id, word);
        this.labels = labels;
        this.values = values;
    }

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    /**
     * The only setter; the id, the status and the author cannot change after construction.
     */
    public void setWord(String word) {
        this.word = word;
    }

    public int getProStatus() {
        return proStatus;
    }

    public String getAuthorName() {
        return authorName;
    }

    public ArrayList getLabels() {
        return labels;
    }

    public ArrayList getValues() {
        return values;
    }
}
