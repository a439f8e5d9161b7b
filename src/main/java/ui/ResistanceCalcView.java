/*
 * Lists the calls ResistanceViewModel makes on its screen: it reads the four spinner positions,
 * hands in the spinner adapters, and pushes results or a reset.
 */
package ui;

import android.widget.ArrayAdapter;

import data.ColorSelection;

/**
 * The resistor colour code calculator screen as its view model sees it: the four band spinners
 * and the result.
 */
public interface ResistanceCalcView {

    /**
     * The positions index arrays in ResistanceViewModel, so each must lie within the list its
     * adapter shows.
     */
    int getFirstBandIndex();

    int getSecondBandIndex();

    int getMultiplierIndex();

    int getToleranceIndex();

    /** A new result to show. */
    void onSelectionChanged(ColorSelection colorSelection);

    void setSpinnerAdapters(ArrayAdapter firstBand, ArrayAdapter secondBand, ArrayAdapter multiplier,
                            ArrayAdapter tolerance);

    void reset();
}
