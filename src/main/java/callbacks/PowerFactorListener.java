/*
 * Lets the power factor view model push new inputs to the screen and ask it to reset.
 */
package callbacks;

import entities.PowerFactorCalcData;

/**
 * The power factor calculator screen as its view model sees it.
 */
public interface PowerFactorListener {

    void reset();

    /** New inputs to show; the results are read from the view model. */
    void onCalculate(PowerFactorCalcData data);
}
