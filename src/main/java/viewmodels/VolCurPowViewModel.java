/*
 * Keeps the four electrical inputs of an Ohm's-law screen and drives the listener. As inputs
 * change, it enables or disables the entry fields. On calculate, it completes all four values from
 * any two known ones. Current and voltage are the pivot: a missing one is derived first from
 * whichever pair is present, and then resistance and power are always recomputed from those two.
 * The model must be set through init or update before either handler runs, because both read it.
 */
package viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;

import listeners.VolCurPowListener;
import models.OhmValues;
import viewmodel.CalculatorNumbers;

/**
 * Current (A), voltage (V), resistance (Ω) and power (W): any two give the other two, with
 * V = I·R and P = V·I.
 */
public class VolCurPowViewModel extends AndroidViewModel {

    private VolCurPowListener listener;
    private OhmValues model;

    public VolCurPowViewModel(Application application, VolCurPowListener listener) {
        super(application);
        this.listener = listener;
    }

    public void init(VolCurPowListener listener, OhmValues model, String title) {
        this.listener = listener;
        this.model = model;
    }

    public void update(OhmValues model) {
        this.model = model;
    }

    /**
     * An input changed: once two are filled, the empty ones are closed; with fewer, all are open.
     */
    public void onInputChanged() {
        // Counts only non-empty strings. A field holding text that is not a number still counts as
        // filled.
        int filled = 0;
        for (String value : new String[]{model.getCurrent(), model.getVoltage(), model.getResistance(), model.getPower()}) {
            if (!TextUtils.isEmpty(value)) {
                filled++;
            }
        }
        // Example: current and voltage are filled, so filled = 2 and open is false. Resistance and
        // power are then disabled, while the two filled fields are left as they are. With one
        // field filled, all four are enabled.
        boolean open = filled < 2;
        if (open || TextUtils.isEmpty(model.getCurrent())) listener.setFirstFieldEnabled(open);
        if (open || TextUtils.isEmpty(model.getVoltage())) listener.setSecondFieldEnabled(open);
        if (open || TextUtils.isEmpty(model.getResistance())) listener.setThirdFieldEnabled(open);
        if (open || TextUtils.isEmpty(model.getPower())) listener.setFourthFieldEnabled(open);
    }

    /**
     * Calculate from the first two numbers given. With fewer than two nothing happens.
     */
    public void onCalculateClicked() {
        double current = CalculatorNumbers.parse(model.getCurrent());
        double voltage = CalculatorNumbers.parse(model.getVoltage());
        double resistance = CalculatorNumbers.parse(model.getResistance());
        double power = CalculatorNumbers.parse(model.getPower());
        if (Double.isNaN(current) || Double.isNaN(voltage)) {
            // The branches are tried in this fixed order, so the pair chosen depends on this order
            // and not on the order of typing. For example, with voltage, resistance and power all
            // given, V/R is used and power is ignored.
            if (!Double.isNaN(voltage) && !Double.isNaN(resistance)) {
                current = voltage / resistance;
            } else if (!Double.isNaN(voltage) && !Double.isNaN(power)) {
                current = power / voltage;
            } else if (!Double.isNaN(current) && !Double.isNaN(resistance)) {
                voltage = current * resistance;
            } else if (!Double.isNaN(current) && !Double.isNaN(power)) {
                voltage = power / current;
            } else if (!Double.isNaN(resistance) && !Double.isNaN(power)) {
                // Worked example: P = 100 and R = 4 give V = √400 = 20 and I = √25 = 5. The
                // recomputation below then returns R = 4 and P = 100.
                voltage = Math.sqrt(power * resistance);
                current = Math.sqrt(power / resistance);
            } else {
                // No usable pair was found, so the listener is not called and the fields keep
                // their text.
                return;
            }
        }
        // Example: I = 2 and R = 5 give V = 10, then R = 10/2 = 5 and P = 10·2 = 20, all sent back
        // as formatted strings.
        listener.recalculate(new OhmValues(CalculatorNumbers.format(current), CalculatorNumbers.format(voltage),
                CalculatorNumbers.format(voltage / current), CalculatorNumbers.format(voltage * current)));
    }

    /**
     * Only notifies the listener. The held model is left unchanged until the next update.
     */
    public void onResetClicked() {
        listener.reset();
    }
}
