/*
 * Null-safe helpers: equal holds for the same reference, or for a non-null first argument that
 * equals the second; hash uses Arrays.hashCode.
 */
package app.common;

import java.util.Arrays;

public abstract class ObjectEquality extends ObjectsBase{

    public static boolean equal(Object something, Object other){
        return (something == other || something != null && something.equals(other));
    }

    public static int hash(Object... values){
        return Arrays.hashCode(values);
    }

}
