/*
 * Holds four public static, non-final int literals that share the prefix 0x7f0e, declared in
 * rising order.
 */
package app.resources;

abstract public class ResourceIdsB {
    public static int resIdLowerA = 0x7f0e0001;
    public static int resIdLowerB = 0x7f0e0003;
    public static int resIdLowerC = 0x7f0e0009;
    public static int resIdLowerD = 0x7f0e000a;
}
