/*
 * Measures elapsed time with the system ticker and prints it in the largest whole unit. start
 * records the current tick. While the watch runs, elapsed time is the stored total plus the ticks
 * since that start. reset sets the total to zero and marks the watch as not running.
 */
package app.common;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MICROSECONDS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.NANOSECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;

import java.util.concurrent.TimeUnit;

public final class Stopwatch {
    private final Ticker ticker = Ticker.systemTicker();
    private boolean isRunning;
    /**
     * Time from earlier runs. While the watch runs, the current run is added on top of it from
     * startTick.
     */
    private long elapsedNanos;
    private long startTick;

    Stopwatch(){

    }

    /**
     * Short unit labels for toString; microseconds use the Greek letter mu.
     */
    private static String abbreviation(TimeUnit timeUnit){
        switch (timeUnit){
            case HOURS:
                return "h";
            case NANOSECONDS:
                return "ns";
            case MICROSECONDS:
                return "\u03bcs";
            case MILLISECONDS:
                return "ms";
            case SECONDS:
                return "s";
            case MINUTES:
                return "min";
            case DAYS:
                return "d";
            default:
                throw new AssertionError();
        }
    }

    /**
     * Picks the largest unit in which at least one whole unit has passed. 90 seconds converts to 1
     * minute, so MINUTES is chosen; anything under 1 microsecond stays in NANOSECONDS.
     */
    private static TimeUnit chooseUnit(long nanos){
        if(DAYS.convert(nanos, NANOSECONDS)>0){
            return DAYS;
        }
        if(HOURS.convert(nanos, NANOSECONDS)>0){
            return HOURS;
        }
        if(MINUTES.convert(nanos, NANOSECONDS)>0){
            return MINUTES;
        }
        if(SECONDS.convert(nanos, NANOSECONDS)>0){
            return SECONDS;
        }
        if(MILLISECONDS.convert(nanos, NANOSECONDS)>0){
            return MILLISECONDS;
        }
        if(MICROSECONDS.convert(nanos, NANOSECONDS)>0){
            return MICROSECONDS;
        }

        return NANOSECONDS;
    }

    public static Stopwatch createUnstarted(){
        return new Stopwatch();
    }

    private long elapsedNanos(){
        // startTick counts only while the watch is running; when it is stopped, the stored total
        // is the whole answer.
        return this.isRunning ? this.ticker.read() - this.startTick + this.elapsedNanos : this.elapsedNanos;
    }

    public long elapsed(TimeUnit desiredunit){
        return desiredunit.convert(this.elapsedNanos(), NANOSECONDS);
    }

    public Stopwatch reset(){
        this.elapsedNanos = 0L;
        // Clearing isRunning lets start be called again without failing its state check.
        this.isRunning = false;
        return this;
    }

    public Stopwatch start(){
        // Starting a watch that is already running fails this state check.
        Preconditions.checkState(!this.isRunning, "This stopwatch is already running.");
        this.isRunning = true;
        this.startTick = this.ticker.read();
        return this;
    }

    @Override
    public String toString(){
        long nanos = this.elapsedNanos();
        TimeUnit unit = chooseUnit(nanos);
        // Divides by the number of nanoseconds in one chosen unit: 90,000,000,000 ns over
        // 60,000,000,000 gives 1.5, printed as 1.500 min.
        double value = (double) nanos / (double) NANOSECONDS.convert(1L, unit);
        return Platform.formatDouble(value) + " " + abbreviation(unit);
    }

}
