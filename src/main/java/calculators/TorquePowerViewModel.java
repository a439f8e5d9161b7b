/*
 * Converts torque and speed into power in kW and hp, then hands the screen a new ValuesWithUnits
 * built from the inputs and the results. The screen supplies its values through init or update
 * before each calculation. When parsing fails, the screen is told to refocus and is not sent
 * values.
 */
package calculators;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import listeners.TorqueCalcListener;
import models.ValuesWithUnits;
import viewmodel.CalculatorNumbers;

/**
 * Power from torque T (N·m) and speed n (rpm): P = T·n / 9549 in kW, and in hp (1 hp = 0.7457 kW).
 */
public class TorquePowerViewModel extends AndroidViewModel {

    private TorqueCalcListener listener;
    private ValuesWithUnits model;

    public TorquePowerViewModel(Application application, TorqueCalcListener listener) {
        super(application);
        this.listener = listener;
    }

    public void init(TorqueCalcListener listener, ValuesWithUnits model, String title) {
        this.listener = listener;
        this.model = model;
    }

    public void update(ValuesWithUnits model) {
        this.model = model;
    }

    /**
     * Calculate. An empty input, or one that is not a number, moves the focus to the first input.
     */
    public void onCalculateClicked() {
        // CalculatorNumbers.parse gives NaN for input it cannot read, which the check below tests
        // for.
        double torque = CalculatorNumbers.parse(model.getFirstValue());
        double speed = CalculatorNumbers.parse(model.getSecondValue());
        if (Double.isNaN(torque) || Double.isNaN(speed)) {
            listener.focusFirstField();
            return;
        }
        // Example: T = 100 N·m and n = 1500 rpm give 150000/9549 ≈ 15.71 kW. Dividing by 0.7457
        // gives ≈ 21.07 hp.
        double kilowatts = torque * speed / 9549;
        listener.recalculate(new ValuesWithUnits(model.getFirstValue(), model.getSecondValue(),
                CalculatorNumbers.format(kilowatts), CalculatorNumbers.format(kilowatts / 0.7457), "kW", "hp"));
    }

    public void onResetClicked() {
        // An empty ValuesWithUnits is pushed first so the shown values are cleared before the
        // screen's own reset runs.
        listener.recalculate(new ValuesWithUnits());
        listener.reset();
    }
}
