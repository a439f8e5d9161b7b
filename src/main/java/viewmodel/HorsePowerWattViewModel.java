/*
 * A Calculate tap parses the stored power, writes the converted value to the result LiveData and
 * reports the entry back through the callback. The spinner positions are read from the callback at
 * each tap, not stored.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.HorsePowerWattCallback;
import model.CalcData;

/**
 * Horsepower to watts and back, with 1 hp = 745.7 W (mechanical) or 746 W (electrical) as the
 * power spinner chooses.
 */
public class HorsePowerWattViewModel extends AndroidViewModel {

    /**
     * Indexed by the power spinner position, so that spinner must have exactly these two entries
     * in this order; any other position throws ArrayIndexOutOfBoundsException.
     */
    private static final double[] WATTS_PER_HORSEPOWER = {745.7, 746};

    private final MutableLiveData<String> result = new MutableLiveData<>();
    private HorsePowerWattCallback callback;
    private CalcData calcData;

    public HorsePowerWattViewModel(Application application, HorsePowerWattCallback callback) {
        super(application);
        this.callback = callback;
    }

    public void init(HorsePowerWattCallback callback, CalcData calcData, String title) {
        this.callback = callback;
        this.calcData = calcData;
    }

    public void update(CalcData calcData) {
        this.calcData = calcData;
    }

    /** The converted value, shown in the result. */
    public LiveData<String> getResult() {
        return result;
    }

    /**
     * Calculate: converts the entered power the way the unit spinner says. An empty value or one
     * that is not a number leaves the result hidden.
     */
    public void onCalculateClicked() {
        double power = CalculatorNumbers.parse(calcData.getPower());
        if (Double.isNaN(power)) {
            // Returning here leaves result holding its previous value.
            return;
        }
        double watts = WATTS_PER_HORSEPOWER[callback.getPowerPosition()];
        int unit = callback.getUnitPosition();
        // Unit position 0 multiplies (hp to W), any other position divides. Example: 2 with
        // position 0 gives "1491.4"; 1491.4 with position 1 gives "2".
        result.setValue(CalculatorNumbers.format(unit == 0 ? power * watts : power / watts));
        callback.setUnitLabel(unit);
        callback.onCalculate(new CalcData(calcData.getPower(), unit == 0 ? "HorsePower" : "Watts", Boolean.TRUE));
    }

    /**
     * Only the callback resets; result keeps its last value.
     */
    public void onResetClicked() {
        callback.reset();
    }
}
