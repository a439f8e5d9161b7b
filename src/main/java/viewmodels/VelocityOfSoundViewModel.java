/*
 * Holds the inputs of a speed-of-sound screen and turns them into two formatted speeds, one for
 * air at a temperature and one for a medium from its density and bulk modulus. The model comes
 * from init or update, and must be set before onCalculateClicked reads it. onCalculateClicked
 * stores both results for the getters and hands the unchanged inputs back to the listener.
 * onResetClicked clears the results so both getters return null again.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import listeners.VelocityOfSoundListener;
import models.ValuesWithUnits;
import viewmodel.CalculatorNumbers;

/**
 * Speed of sound: in air at a temperature T (°C), v = 331.3·√(1 + T / 273.15) m/s; in a medium
 * of density ρ (kg/m³) and bulk modulus K (Pa), v = √(K / ρ) m/s.
 */
public class VelocityOfSoundViewModel extends AndroidViewModel {

    /**
     * Set by the constructor and replaced by init; every calculate and reset reports to it.
     */
    private VelocityOfSoundListener listener;
    /**
     * Read only by onCalculateClicked; init or update must set it before the first calculation.
     */
    private ValuesWithUnits model;
    /**
     * Null until the first calculation, after a reset, or when the air formula gives NaN.
     */
    private String firstResult;
    private String secondResult;

    public VelocityOfSoundViewModel(Application application, VelocityOfSoundListener listener) {
        super(application);
        this.listener = listener;
    }

    public void init(VelocityOfSoundListener listener, ValuesWithUnits model, String title) {
        this.listener = listener;
        this.model = model;
    }

    public void update(ValuesWithUnits model) {
        this.model = model;
    }

    /** The speed in air of the last calculation, or null. */
    public String getFirstResult() {
        return firstResult;
    }

    /** The speed in the medium of the last calculation, or null. */
    public String getSecondResult() {
        return secondResult;
    }

    /**
     * Calculate each speed whose inputs are numbers; the other stays empty.
     */
    public void onCalculateClicked() {
        double temperature = CalculatorNumbers.parse(model.getFirstValue());
        double density = CalculatorNumbers.parse(model.getSecondValue());
        double bulkModulus = CalculatorNumbers.parse(model.getThirdValue());
        // Worked example: T = 0 gives 331.3·√1 = 331.3 m/s, and T = 273.15 gives 331.3·√2 ≈ 468.5
        // m/s. Any NaN from the temperature carries through the formula, and metresPerSecond turns
        // it into null.
        firstResult = metresPerSecond(331.3 * Math.sqrt(1 + temperature / 273.15));
        // Worked example: K = 2.2e9 and ρ = 1000 give √2.2e6 ≈ 1483 m/s. This speed is computed
        // separately from the air speed, so one can be null while the other is set.
        secondResult = metresPerSecond(Math.sqrt(bulkModulus / density));
        // The listener gets the three raw input strings with unit labels, not the speeds. The
        // speeds are read through the getters.
        listener.recalculate(new ValuesWithUnits(model.getFirstValue(), model.getSecondValue(), model.getThirdValue(),
                "°C", "kg/m³"));
    }

    public void onResetClicked() {
        firstResult = null;
        secondResult = null;
        listener.reset();
    }

    /**
     * NaN is the only value mapped to null; every other double is formatted and gets the " m/s"
     * suffix.
     */
    private static String metresPerSecond(double speed) {
        return Double.isNaN(speed) ? null : CalculatorNumbers.format(speed) + " m/s";
    }
}
