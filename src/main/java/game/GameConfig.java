package game;

/**
 * The choices one screen leaves for the screens it opens: the games menu, the quizzes and the
 * Edubank screens read them later.
 */
public class GameConfig {

    /**
     * The group picked in the games menu (0 Gaming, 1 Challenge, 2 Practice Drills), and the
     * section the Edubank screens show (1 quiz, 2 Edubank, 4 played quizzes, 5 Revise).
     */
    public static int mode;

    /**
     * The game picked inside the group (Gaming: 0 Synonyms, 1 Scramble, 2 Guess the Word;
     * Challenge: 0 Synonyms, 1 Guess the Word, 3 Scramble; Practice Drills: the entry's position).
     */
    public static int type;

    /**
     * Quizzes played again from a score card since it was opened.
     */
    public static int playCount;

    /**
     * Set by the word detail while it is shown.
     */
    public static int screenMode;
}
