/*
 * The screen pushes its entries with update. A Calculate tap derives all five currents from the
 * stored output and voltage, and sends them, with both inputs unchanged, to the callback in one
 * CalculatorValues.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import callback.HorsepowerCallback;
import model.CalculatorValues;

/**
 * Motor currents from the rated output (hp) and voltage (V): the rated current I = hp·746 / V,
 * the starting current (6 × I, direct on line), the conductor current capacity for continuous
 * service (125 % of I), and for intermittent (140 %) and heavy, varying service (200 %).
 */
public class HorsepowerCalViewModel extends AndroidViewModel {

    /**
     * Unlike HorsePowerWattViewModel, this screen always uses 746 W per hp.
     */
    private static final double WATTS_PER_HORSEPOWER = 746;

    private HorsepowerCallback callback;
    private CalculatorValues calcData;

    public HorsepowerCalViewModel(Application application, HorsepowerCallback callback) {
        super(application);
        this.callback = callback;
    }

    /**
     * title is not used.
     */
    public void init(HorsepowerCallback callback, CalculatorValues calcData, String title) {
        this.callback = callback;
        this.calcData = calcData;
    }

    public void update(CalculatorValues calcData) {
        this.calcData = calcData;
    }

    /**
     * Calculate. An empty input, or one that is not a number, gets the focus instead.
     */
    public void onCalculateClicked() {
        double horsepower = CalculatorNumbers.parse(calcData.getRatedOutput());
        double voltage = CalculatorNumbers.parse(calcData.getRatedVoltage());
        if (Double.isNaN(horsepower) || Double.isNaN(voltage)) {
            callback.focusInput();
            return;
        }
        // Example: 10 hp at 230 V gives 32.4348 A, then 194.609, 40.5435, 45.4087 and 64.8696 A
        // for the 6×, 1.25×, 1.4× and 2× values. A voltage of 0 gives "Infinity A" throughout, or
        // "NaN A" when the output is also 0.
        double current = horsepower * WATTS_PER_HORSEPOWER / voltage;
        callback.onCalculate(new CalculatorValues(calcData.getRatedOutput(), calcData.getRatedVoltage(),
                amperes(current), amperes(6 * current), amperes(1.25 * current), amperes(1.4 * current),
                amperes(2 * current)));
    }

    /**
     * The empty values reach the screen before the callback resets.
     */
    public void onResetClicked() {
        callback.onCalculate(new CalculatorValues());
        callback.reset();
    }

    private static String amperes(double current) {
        return CalculatorNumbers.format(current) + " A";
    }
}
