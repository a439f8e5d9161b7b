/*
 * Lets the horsepower view model ask the screen to refocus, show new values or reset.
 */
package callback;

import model.CalculatorValues;

/**
 * The horsepower calculator screen as its view model sees it.
 */
public interface HorsepowerCallback {

    /** An input is empty or not a number. */
    void focusInput();

    /** New values (inputs and results) to show. */
    void onCalculate(CalculatorValues data);

    void reset();
}
