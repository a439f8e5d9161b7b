/*
 * initialize hands the screen four spinner adapters built from string arrays. A Calculate tap
 * reads the four positions back, computes the value and tolerance, and sends them as a
 * ColorSelection.
 */
package viewmodel;

import android.app.Application;
import android.widget.ArrayAdapter;

import androidx.lifecycle.AndroidViewModel;

import com.seltavik.ld.dict.R;

import data.ColorSelection;
import ui.ResistanceCalcView;

/**
 * Resistor colour code: two digit bands times the multiplier band, with the tolerance band. The
 * spinner positions follow the colour lists in res/values/strings_calc.xml.
 */
public class ResistanceViewModel extends AndroidViewModel {

    /** Black, brown, red, orange, yellow, green, blue, violet, grey, white, gold, silver. */
    private static final double[] MULTIPLIERS = {1, 10, 100, 1e3, 1e4, 1e5, 1e6, 1e7, 1e8, 1e9, 0.1, 0.01};
    /** Brown, red, green, blue, violet, grey, gold, silver, in per cent. */
    private static final String[] TOLERANCES = {"1", "2", "0.5", "0.25", "0.1", "0.05", "5", "10"};

    private ResistanceCalcView view;
    private ColorSelection colorSelection;

    public ResistanceViewModel(Application application, ResistanceCalcView view) {
        super(application);
        this.view = view;
    }

    /**
     * title is not used.
     */
    public void initialize(ResistanceCalcView view, ColorSelection colorSelection, String title) {
        this.view = view;
        this.colorSelection = colorSelection;
        // Each digit spinner gets its own adapter, built from the same array.
        view.setSpinnerAdapters(adapter(R.array.resistor_digit_colors), adapter(R.array.resistor_digit_colors),
                adapter(R.array.resistor_multiplier_colors), adapter(R.array.resistor_tolerance_colors));
    }

    public void updateSelection(ColorSelection colorSelection) {
        this.colorSelection = colorSelection;
    }

    /**
     * Calculate: the resistance of the chosen bands, in Ω, kΩ, MΩ or GΩ, and its tolerance.
     */
    public void onCalculateClicked() {
        // The band position is used as the digit itself, so position n of the digit list must be
        // digit n. Example: positions 4 and 7 with multiplier 2 give (40 + 7) × 100 = 4700.
        double ohms = (10 * view.getFirstBandIndex() + view.getSecondBandIndex())
                * MULTIPLIERS[view.getMultiplierIndex()];
        String[] prefixes = {"", "k", "M", "G"};
        int prefix = 0;
        // There are at most three divisions, so values stop at G. Continuing the example, 4700
        // becomes 4.7 with prefix k and shows as "4.7 kΩ". 47 × 0.1 rounds to "4.7 Ω".
        while (prefix < prefixes.length - 1 && ohms >= 1000) {
            ohms /= 1000;
            prefix++;
        }
        // The tolerance position indexes TOLERANCES directly: position 6 gives "±5 %", and a
        // position past 7 throws.
        view.onSelectionChanged(new ColorSelection(CalculatorNumbers.format(ohms) + " " + prefixes[prefix] + "Ω",
                "±" + TOLERANCES[view.getToleranceIndex()] + " %"));
    }

    public void onResetClicked() {
        view.reset();
        view.onSelectionChanged(new ColorSelection());
    }

    /**
     * Built against the application context with the platform's simple spinner layouts; colors is
     * an array resource id.
     */
    private ArrayAdapter<CharSequence> adapter(int colors) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getApplication(), colors,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }
}
