/*
 * Splits the alternatives column once, in the constructor, and keeps the parts trimmed.
 */
package app.model;

/**
 * A homonym question: a sentence or passage that uses the right word, and the words it is confused
 * with. The table keeps the alternatives in one column separated by "/" ("there/they're"); the
 * second alternative is "" when there is only one.
 */
public class PassageHomonym {

    private String sentence;
    private String correctWord;
    private String firstAlternative;
    private String secondAlternative = "";

    public PassageHomonym(int id, String sentence, String correctWord, String alternatives) {
        this.sentence = sentence;
        this.correctWord = correctWord;
        // "there / they're" gives "there" and "they're" after trimming, while "their" gives one
        // part and leaves the second alternative "". split drops trailing empty strings, so
        // "there/" also gives one part; parts past the second are ignored, and a null column
        // throws NullPointerException.
        String[] parts = alternatives.split("/");
        this.firstAlternative = parts[0].trim();
        if (parts.length > 1) {
            this.secondAlternative = parts[1].trim();
        }
    }

    public String getSentence() {
        return sentence;
    }

    public String getCorrectWord() {
        return correctWord;
    }

    public String getFirstAlternative() {
        return firstAlternative;
    }

    public String getSecondAlternative() {
        return secondAlternative;
    }
}
