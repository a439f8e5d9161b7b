/*
 * A mutable holder filled field by field through setters; the five option texts are separate
 * fields rather than an array, and answer keeps the option letter as it is given.
 */
package app.model;

/**
 * A reading-comprehension question with options A to E. The answer is the letter of the right
 * option; selectedOption is the user's pick, 1 to 5 (0 = none).
 */
public class QuizQuestion {

    /**
     * Every String field is null until its setter runs.
     */
    private String question;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private String optionE;
    private String answer;
    /**
     * Starts at 0, the int default, which means no pick; no check holds the value to the range 0
     * to 5.
     */
    private int selectedOption;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getOptionE() {
        return optionE;
    }

    public void setOptionE(String optionE) {
        this.optionE = optionE;
    }

    /**
     * The letter is returned as stored; nothing here maps it to an option's text.
     */
    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setSelectedOption(int selectedOption) {
        this.selectedOption = selectedOption;
    }
}
