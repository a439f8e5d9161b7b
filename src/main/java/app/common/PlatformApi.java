/*
 * A package-private marker interface with no methods, visible only within app.common.
 */
package app.common;

interface PlatformApi {
}
