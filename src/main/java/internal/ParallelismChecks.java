/*
 * Static guard that throws IllegalArgumentException for parallelism below one; zero and negatives
 * fail.
 */
package internal;

public final class ParallelismChecks {

    private ParallelismChecks() {
    }

    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
