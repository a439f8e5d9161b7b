/*
 * Callbacks an Ohm's law view model uses to push calculated values to its screen or reset it.
 */
package listener;

import model.OhmValues;

/**
 * The Ohm's law calculator screen as its view model sees it.
 */
public interface OhmValuesListener {

    /** Voltage, resistance and current to show, the missing one calculated. */
    void onValuesCalculated(OhmValues values);

    void reset();
}
