/*
 * Callbacks the frequency and wavelength view model uses to focus an input on its screen, reset it
 * or show new values.
 */
package listener;

import model.CalculatorValues;

/**
 * The frequency and wavelength calculator screen as its view model sees it.
 */
public interface FrequencyWavelengthListener {

    /** The input is empty or not a number: focus it. */
    void focusInputField();

    void reset();

    /** New values (inputs and results) to show. */
    void onCalculate(CalculatorValues data);
}
