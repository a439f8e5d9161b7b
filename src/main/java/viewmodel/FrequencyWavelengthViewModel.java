/*
 * The screen pushes its current entries with updateData. A Calculate tap turns the stored
 * frequency into a new CalculatorValues for the listener. Reset sends empty values before calling
 * listener.reset.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import listener.FrequencyWavelengthListener;
import model.CalculatorValues;

/**
 * Frequency to wavelength of an electromagnetic wave: λ = v / f with v the speed of light, and the
 * photon energy E = h·f.
 */
public class FrequencyWavelengthViewModel extends AndroidViewModel {

    /** Speed of light in a vacuum, m/s. */
    private static final double SPEED_OF_LIGHT = 299792458;
    /** Planck constant, eV·s. */
    private static final double PLANCK_CONSTANT = 4.135667696e-15;

    private FrequencyWavelengthListener listener;
    /**
     * Holds the values last given to initialize or updateData. They are read without a null check,
     * so one of those two must run before Calculate.
     */
    private CalculatorValues data;

    public FrequencyWavelengthViewModel(Application application, FrequencyWavelengthListener listener) {
        super(application);
        this.listener = listener;
    }

    /**
     * title is not used.
     */
    public void initialize(FrequencyWavelengthListener listener, CalculatorValues data, String title) {
        this.listener = listener;
        this.data = data;
    }

    public void updateData(CalculatorValues data) {
        this.data = data;
    }

    /**
     * Calculate: the frequency in Hz gives the wavelength in m and the photon energy in eV. An
     * empty frequency or one that is not a number gets the focus instead.
     */
    public void onCalculateClicked() {
        double frequency = CalculatorNumbers.parse(data.getFrequency());
        if (Double.isNaN(frequency)) {
            listener.focusInputField();
            return;
        }
        // Example: a frequency of 1e9 gives "0.299792 m" and "0.00000413567 eV"; a frequency of 0
        // gives "Infinity m" and "0 eV". Frequency and resistance are passed on exactly as the
        // screen gave them.
        listener.onCalculate(new CalculatorValues(
                CalculatorNumbers.format(SPEED_OF_LIGHT / frequency) + " m",
                data.getFrequency(),
                data.getResistance(),
                CalculatorNumbers.format(PLANCK_CONSTANT * frequency) + " eV"));
    }

    public void onResetClicked() {
        listener.onCalculate(new CalculatorValues());
        listener.reset();
    }
}
