/*
 * Keeps the five options in one array, in order, and maps the stored answer letter to the text of
 * its option.
 */
package app.model;

/**
 * A passage with one question and up to five options. answer holds the letter of the right option
 * (A to E), as passage_quiz stores it. The passage id and category are not kept.
 */
public class PassageQuestion {

    private String passage;
    private String question;
    private String[] options;
    private String answer;

    public PassageQuestion(int passageId, String passage, String category, String question, String option1,
                           String option2, String option3, String option4, String option5, String answer) {
        this.passage = passage;
        this.question = question;
        // Indexes 0 to 4 hold option1 to option5, and getCorrectAnswer relies on this order.
        this.options = new String[]{option1, option2, option3, option4, option5};
        this.answer = answer;
    }

    public String getPassage() {
        return passage;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return options[0];
    }

    public String getOption2() {
        return options[1];
    }

    public String getOption3() {
        return options[2];
    }

    public String getOption4() {
        return options[3];
    }

    // The text of the option the answer letter names: "B" gives option 2.
    public String getCorrectAnswer() {
        // Case and surrounding spaces are ignored, so " e " gives index 4, which is option5; a
        // letter past E, an empty answer or a null answer throws.
        return options[answer.trim().toUpperCase().charAt(0) - 'A'];
    }
}
