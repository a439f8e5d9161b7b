/*
 * Two callbacks with no arguments that bracket one press: start comes first, then end.
 */
package listeners;

/**
 * Told when a press on a view begins and when it is released.
 */
public interface HoldListener {

    void onHoldStart();

    void onHoldEnd();
}
