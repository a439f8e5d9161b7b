/*
 * The view model reads which conversion and horsepower standard the screen has selected, then
 * pushes results, resets and the result label back through these methods.
 */
package callback;

import model.CalcData;

/**
 * The horsepower and watt converter screen as its view model sees it.
 */
public interface HorsePowerWattCallback {

    /** 0 converts horsepower to watts, 1 watts to horsepower. */
    int getUnitPosition();

    /** 0 is mechanical horsepower (745.7 W), 1 electrical horsepower (746 W). */
    int getPowerPosition();

    /**
     * Receives the finished CalcData to display.
     */
    void onCalculate(CalcData data);

    void reset();

    /** Labels the result: 0 Watts, otherwise HorsePower. */
    void setUnitLabel(int state);
}
