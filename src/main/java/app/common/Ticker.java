/*
 * An abstract nanosecond time source; systemTicker always returns the same shared instance, which
 * reads Platform.nanoTime, and a subclass can supply readings of its own instead.
 */
package app.common;

public abstract class Ticker {

    private static final Ticker SYSTEM_TICKER = new Ticker() {
        @Override
        public long read(){
            return Platform.nanoTime();
        }
    };

    protected Ticker(){
    }

    /** Returns the number of nanoseconds elapsed since this ticker's fixed point of reference. */
    public abstract long read();

    public static Ticker systemTicker(){
        return SYSTEM_TICKER;
    }
}
