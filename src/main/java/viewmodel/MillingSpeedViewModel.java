/*
 * The screen pushes its entries through update. A Calculate tap works out the spindle speed and
 * keeps the feed rate in a field read with getFeedRate. It then sends the entries, the formatted
 * speed and four unit labels to the listener.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import listener.MillingSpeedListener;
import model.CalculatorValues;

/**
 * Milling speeds: the spindle speed n = 1000·Vc / (π·D) in rpm from the cutter diameter D (mm)
 * and the cutting speed Vc (m/min), and the feed rate F = fz·z·n in mm/min from the feed per
 * tooth fz (mm) and the number of teeth z.
 */
public class MillingSpeedViewModel extends AndroidViewModel {

    private MillingSpeedListener listener;
    private CalculatorValues speedData;
    /**
     * Not part of the CalculatorValues sent to the listener; the screen reads it through
     * getFeedRate.
     */
    private String feedRate;

    public MillingSpeedViewModel(Application application, MillingSpeedListener listener) {
        super(application);
        this.listener = listener;
    }

    /**
     * title is not used.
     */
    public void init(MillingSpeedListener listener, CalculatorValues speedData, String title) {
        this.listener = listener;
        this.speedData = speedData;
    }

    /**
     * Takes the values the screen shows after a calculation or a reset.
     */
    public void update(CalculatorValues speedData) {
        this.speedData = speedData;
    }

    /** The feed rate of the last calculation, or null. */
    public String getFeedRate() {
        return feedRate;
    }

    /**
     * Calculate. Without a diameter and a cutting speed nothing is calculated; without the feed
     * per tooth and the number of teeth there is no feed rate.
     */
    public void onCalculateClicked() {
        double diameter = CalculatorNumbers.parse(speedData.getDiameter());
        double cuttingSpeed = CalculatorNumbers.parse(speedData.getCuttingSpeed());
        if (Double.isNaN(diameter) || Double.isNaN(cuttingSpeed)) {
            // Returning here leaves feedRate as the last calculation set it.
            return;
        }
        double spindleSpeed = 1000 * cuttingSpeed / (Math.PI * diameter);
        // A NaN from either field makes feed NaN, so feedRate becomes null. Example: D 10 mm and
        // Vc 100 m/min give n "3183.1" rpm; with fz 0.05 and z 4 the feed is "636.62" mm/min. A
        // diameter of 0 makes n infinite, and a zero feed factor then gives NaN and a null feed
        // rate.
        double feed = CalculatorNumbers.parse(speedData.getFeedPerTooth())
                * CalculatorNumbers.parse(speedData.getTeethCount()) * spindleSpeed;
        feedRate = Double.isNaN(feed) ? null : CalculatorNumbers.format(feed);
        // feedRate is set before this call, so the listener already sees the new value through
        // getFeedRate.
        listener.onDataUpdated(new CalculatorValues(speedData.getDiameter(), speedData.getCuttingSpeed(),
                CalculatorNumbers.format(spindleSpeed), speedData.getFeedPerTooth(), speedData.getTeethCount(),
                "mm", "m/min", "rpm", "mm/min"));
    }

    public void onResetClicked() {
        // Cleared first, so the screen sees no feed rate when it handles the empty values.
        feedRate = null;
        listener.onDataUpdated(new CalculatorValues());
        listener.reset();
    }
}
