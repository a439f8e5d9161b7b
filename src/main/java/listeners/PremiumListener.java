/*
 * A single callback with no arguments; it carries no new premium value.
 */
package listeners;

/**
 * Told when the premium state changes.
 */
public interface PremiumListener {

    void onPremiumStatusChanged();
}
