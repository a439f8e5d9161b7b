/*
 * Static aliases for four layout ids; resources.LayoutIds also holds the first two, under their
 * resource names.
 */
package res;

import com.seltavik.ld.dict.R;

public abstract class LayoutIds {
    public static int frequencyWavelengthCal = R.layout.activity_frequency_wavelength_cal;
    public static int fullScreenView = R.layout.activity_fullscreen_view;
    public static int gameToefl = R.layout.activity_game_toefl;
    public static int guessGame = R.layout.activity_guess_game;
}
