/*
 * Static checks on arguments and state that throw at once when they fail; the private constructor
 * keeps the class from being instantiated.
 */
package app.common;

public final class Preconditions {

    private Preconditions(){
    }

    /**
     * Returns its argument so that the check can wrap an assignment; the NullPointerException it
     * throws has no message.
     */
    public static <T> T checkNotNull(T reference){
        if (reference == null){
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkState(boolean expression, String errorMessage){
        if (!expression){
            throw new IllegalStateException(errorMessage);
        }
    }
}
