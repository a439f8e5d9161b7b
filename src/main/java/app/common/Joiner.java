/*
 * Joins the string form of each element of an iterator or iterable, with a single-character
 * separator placed only between elements. join makes a new StringBuilder and passes it through
 * appendToBuilder to appendTo, which does the writing. appendToBuilder turns the checked
 * IOException into an AssertionError, because appending to a StringBuilder does not throw it.
 */
package app.common;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public class Joiner {

    private final String separator;

    private Joiner(String separator){
        this.separator = Preconditions.checkNotNull(separator);
    }

    public static Joiner on(char separator){
       return new Joiner(String.valueOf(separator));
    }

    /**
     * Writes the first element bare and puts the separator before each later one, so a, b, c with
     * ',' gives a,b,c, and an empty iterator appends nothing. A null element throws
     * NullPointerException from toCharSequence after the earlier elements have already been
     * appended.
     */
    public Appendable appendTo(Appendable appendable, Iterator<?> parts) throws IOException{
        Preconditions.checkNotNull(appendable);
        if (parts.hasNext()){
            appendable.append(toCharSequence(parts.next()));
            while (parts.hasNext()){
                appendable.append(separator);
                appendable.append(toCharSequence(parts.next()));
            }
        }
        return appendable;
    }

    public final StringBuilder appendToBuilder(StringBuilder builder, Iterator<?> parts){
        try {
            appendTo(builder, parts);
        }catch(IOException e) {
            throw new AssertionError(e);
        }
        return builder;
    }

    public final String join(Iterable<?> parts){
        return join(parts.iterator());
    }

    public final String join(Iterator<?> parts){
        return appendToBuilder(new StringBuilder(), parts).toString();
    }

    /**
     * CharSequence elements pass through as they are; any other object is turned into a String
     * with toString.
     */
    CharSequence toCharSequence(Object part){
        Objects.requireNonNull(part);
        return (part instanceof CharSequence) ? (CharSequence) part : part.toString();
    }
}
