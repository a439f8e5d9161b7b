/*
 * A single-method char predicate with three factories: one that matches nothing, one that matches
 * one exact char, and one that uses Character.isWhitespace.
 */
package app.common;

public interface CharMatcher {

    boolean matches(char c);

    static CharMatcher none(){
        return c -> false;
    }

    static CharMatcher is(char match){
        return c -> c == match;
    }

    static CharMatcher whitespace(){
        return Character::isWhitespace;
    }
}
