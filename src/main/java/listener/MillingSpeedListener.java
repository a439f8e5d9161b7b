/*
 * Two callbacks a milling speed view model uses to push new values to its screen or reset it.
 */
package listener;

import model.CalculatorValues;

/**
 * The milling speed calculator screen as its view model sees it.
 */
public interface MillingSpeedListener {

    /** New values (inputs and results) to show. */
    void onDataUpdated(CalculatorValues data);

    void reset();
}
