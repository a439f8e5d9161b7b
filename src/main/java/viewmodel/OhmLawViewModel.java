/*
 * The screen pushes its three fields with updateValues. A Calculate tap fills in a missing value
 * and sends all three, formatted, to the listener.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import listener.OhmValuesListener;
import model.OhmValues;

/**
 * Ohm's law, V = I·R: two of voltage (V), resistance (Ω) and current (A) give the third.
 */
public class OhmLawViewModel extends AndroidViewModel {

    private OhmValuesListener listener;
    private OhmValues values;

    public OhmLawViewModel(Application application, OhmValuesListener listener) {
        super(application);
        this.listener = listener;
    }

    public void initialize(OhmValuesListener listener, OhmValues values, String title) {
        this.listener = listener;
        this.values = values;
    }

    public void updateValues(OhmValues values) {
        this.values = values;
    }

    /**
     * Calculate: the empty one of the three is calculated from the other two (the current when
     * all three are given). With fewer than two numbers nothing happens.
     */
    public void onCalculateClicked() {
        double voltage = CalculatorNumbers.parse(values.getVoltage());
        double resistance = CalculatorNumbers.parse(values.getResistance());
        double current = CalculatorNumbers.parse(values.getCurrent());
        // Branch order settles overlaps: voltage is solved only when it alone is missing,
        // resistance only when it alone is missing, and the last branch runs whenever voltage and
        // resistance are both numbers. Example: an empty V with R 100 and I 0.5 gives V "50".
        if (Double.isNaN(voltage) && !Double.isNaN(resistance) && !Double.isNaN(current)) {
            voltage = current * resistance;
        } else if (Double.isNaN(resistance) && !Double.isNaN(voltage) && !Double.isNaN(current)) {
            resistance = voltage / current;
        } else if (!Double.isNaN(voltage) && !Double.isNaN(resistance)) {
            current = voltage / resistance;
        } else {
            return;
        }
        listener.onValuesCalculated(new OhmValues(CalculatorNumbers.format(voltage),
                CalculatorNumbers.format(resistance), CalculatorNumbers.format(current)));
    }

    /**
     * Only the listener resets; values keeps its last state until updateValues runs.
     */
    public void onResetClicked() {
        listener.reset();
    }
}
