/*
 * Three callbacks from the view model to the screen: move focus to the first input, redisplay a
 * ValuesWithUnits, or clear the form.
 */
package listeners;

import models.ValuesWithUnits;

/**
 * The torque and power calculator screen as its view model sees it.
 */
public interface TorqueCalcListener {

    /** An input is empty or not a number. */
    void focusFirstField();

    /** New values (inputs and results) to show. */
    void recalculate(ValuesWithUnits model);

    void reset();
}
