/*
 * Holds the settings for splitting text on separators: a strategy, whether to omit empty strings,
 * a trimmer and a limit. Each setter returns a new Splitter with one setting changed, so an
 * existing instance never changes.
 */
package app.common;

public final class Splitter{

    private final Splitter.Strategy strategy;
    private final boolean omitEmptyStrings;
    private final CharMatcher trimmer;
    private final int limit;

    private Splitter(Splitter.Strategy strategy){
        // Defaults: keep empty strings, trim nothing, and a limit of Integer.MAX_VALUE.
        this(strategy, false, CharMatcher.none(), 2147483647);

    }

    private Splitter(Splitter.Strategy strategy, boolean omitEmptyStrings, CharMatcher trimmer, int limit){
        this.strategy = strategy;
        this.omitEmptyStrings = omitEmptyStrings;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    public static Splitter on(char separator){
        return on(CharMatcher.is(separator));
    }

    public static Splitter on(final CharMatcher separatorMatcher){
        Preconditions.checkNotNull(separatorMatcher);
        return new Splitter(new Splitter.Strategy() {
        });
    }

    public Splitter trimResults(){
        return this.withTrimmer(CharMatcher.whitespace());
    }

    /**
     * Copies the strategy, the empty-string flag and the limit, and replaces only the trimmer.
     */
    public Splitter withTrimmer(CharMatcher trimmer){
        Preconditions.checkNotNull(trimmer);
        return new Splitter(this.strategy, this.omitEmptyStrings, trimmer, this.limit);
    }

    private interface Strategy {
    }
}
