/*
 * Holds non-final static int fields: five literals with the prefix 0x7f11 in rising order, and
 * three values copied from R.raw entries during class initialisation.
 */
package app.resources;

import com.seltavik.ld.dict.R;

abstract public class ResourceIdsC {
    public static int resIdLowerA = 0x7f110000;
    public static int resIdLowerB = 0x7f110003;
    public static int resIdLowerC = 0x7f110004;
    public static int resIdLowerD = 0x7f110005;
    public static int resIdLowerE = 0x7f110006;
    public static int correctDrop = R.raw.correct;
    public static int gameStart = R.raw.start;
    public static int wrongDrop = R.raw.wrong;
}
