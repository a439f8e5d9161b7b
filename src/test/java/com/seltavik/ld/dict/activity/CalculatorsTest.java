/*
 * Exercises each calculator screen end to end. open starts the app from the launcher through
 * AppStart, taps a Home drawer item and checks the screen title. type, select and click then act
 * on views of the screen kept in the screen field, and text reads the results back. Each test
 * enters two input sets and compares the formatted output, so the expected strings also fix the
 * number formatting. The last test builds calculators directly to check that they will not run
 * without the start.
 */
package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.SplashActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each calculator, opened from the launcher by its item in Home's drawer (with the item's title),
 * with two sets of inputs.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Set by open or by the last test; every helper looks up views in it, so open must run before
     * any of them.
     */
    private Activity screen;

    private void open(int drawerItem, int title) {
        screen = AppStart.drawer(drawerItem);
        // The title check proves the drawer item opened the intended calculator.
        assertEquals(screen.getString(title), screen.getTitle().toString());
    }

    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void select(int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
    }

    @Test
    public void frequencyGivesWavelengthAndPhotonEnergy() {
        open(R.id.nav_frequency_wavelength, R.string.frequency_wavelength_title);
        type(R.id.inputField, "1000000");
        click(R.id.calculateButton);
        // 299792458 / 1000000 gives 299.792 m, and 4.13567e-15 eV·s × 1000000 gives 4.13567e-9 eV,
        // written out without an exponent.
        assertEquals("299.792 m", text(R.id.firstScrollText));
        assertEquals("0.00000000413567 eV", text(R.id.secondScrollText));
        // Scientific notation is accepted: 1e8 Hz gives 2.99792 m.
        type(R.id.inputField, "1e8");
        click(R.id.calculateButton);
        assertEquals("2.99792 m", text(R.id.firstScrollText));
    }

    @Test
    public void emptyFrequencyFocusesTheInputAndShowsNoResult() {
        open(R.id.nav_frequency_wavelength, R.string.frequency_wavelength_title);
        click(R.id.calculateButton);
        // With no input the calculation is refused, focus moves to the empty field and the result
        // stays blank.
        assertTrue(screen.findViewById(R.id.inputField).isFocused());
        assertEquals("", text(R.id.firstScrollText));
    }

    @Test
    public void horsepowerAndWattsConvertAsTheSpinnersChoose() {
        open(R.id.nav_horsepower_watt, R.string.horsepower_watt_title);
        type(R.id.inputValue, "2");
        click(R.id.calculateButton);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.resultContainer).getVisibility());
        // 2 × 745.7 W per horsepower gives 1491.4.
        assertEquals("1491.4 Watts", text(R.id.outputValue) + " " + text(R.id.outputUnitLabel));
        // With position 1 chosen in both spinners the result is in HorsePower: 1492 / 745.7 ≈
        // 2.0008, shown as 2.
        select(R.id.unitSpinner, 1);
        select(R.id.powerSpinner, 1);
        type(R.id.inputValue, "1492");
        click(R.id.calculateButton);
        assertEquals("2 HorsePower", text(R.id.outputValue) + " " + text(R.id.outputUnitLabel));
    }

    @Test
    public void motorHorsepowerGivesItsCurrents() {
        open(R.id.nav_horsepower, R.string.horsepower_title);
        type(R.id.inputText, "10");
        type(R.id.focusField, "230");
        click(R.id.calculateButton);
        // The expected values match 746 W per horsepower: 10 × 746 / 230 = 32.4348 A. Starting
        // current is 6 times that, capacity 1.25 times, intermittent service 1.4 times and heavy
        // service 2 times.
        assertEquals("Rated current: 32.4348 A\nStarting current: 194.609 A\nCurrent capacity: 40.5435 A\n"
                + "Intermittent service: 45.4087 A\nHeavy service: 64.8696 A", text(R.id.outputText));
        type(R.id.inputText, "5");
        type(R.id.focusField, "460");
        click(R.id.calculateButton);
        // 5 × 746 / 460 = 8.1087 A.
        assertTrue(text(R.id.outputText).startsWith("Rated current: 8.1087 A\n"));
    }

    @Test
    public void millingGivesSpindleSpeedAndFeedRate() {
        open(R.id.nav_milling_speed, R.string.milling_speed_title);
        type(R.id.diameterInput, "10");
        type(R.id.speedInput, "100");
        type(R.id.feedPerToothInput, "0.05");
        type(R.id.teethCountInput, "4");
        click(R.id.calculateButton);
        // Spindle speed is 1000 × 100 / (π × 10) = 3183.1 rpm, and feed rate is 3183.1 × 0.05 × 4
        // teeth = 636.62 mm/min.
        assertEquals("3183.1 rpm", text(R.id.spindleSpeedText));
        assertEquals("636.62 mm/min", text(R.id.feedRateText));
        type(R.id.diameterInput, "20");
        type(R.id.speedInput, "150");
        type(R.id.feedPerToothInput, "0.1");
        type(R.id.teethCountInput, "2");
        click(R.id.calculateButton);
        // 1000 × 150 / (π × 20) = 2387.32 rpm, and 2387.32 × 0.1 × 2 = 477.465 mm/min.
        assertEquals("2387.32 rpm", text(R.id.spindleSpeedText));
        assertEquals("477.465 mm/min", text(R.id.feedRateText));
    }

    @Test
    public void ohmsLawFillsTheMissingValue() {
        open(R.id.nav_ohm_law, R.string.ohm_law_title);
        type(R.id.voltageInput, "12");
        type(R.id.resistanceInput, "4");
        click(R.id.calculateButton);
        // Current is filled in as 12 / 4 = 3, written without a decimal part.
        assertEquals("3", text(R.id.currentInput));
        // Voltage is cleared so that it becomes the missing value: 100 × 0.5 = 50.
        type(R.id.voltageInput, "");
        type(R.id.resistanceInput, "100");
        type(R.id.currentInput, "0.5");
        click(R.id.calculateButton);
        assertEquals("50", text(R.id.voltageInput));
    }

    @Test
    public void powerFactorFromKilowattsVoltsAndAmperes() {
        open(R.id.nav_power_factor, R.string.power_factor_title);
        type(R.id.inputValue, "2");
        type(R.id.voltageInput, "230");
        type(R.id.currentInput, "10");
        click(R.id.calculateButton);
        // Power factor is kW over kVA: 230 × 10 / 1000 = 2.3 kVA, and 2 / 2.3 = 0.869565.
        assertEquals("0.869565", text(R.id.resultValue));
        assertEquals("2.3 kVA", text(R.id.secondResultValue));
        type(R.id.inputValue, "5");
        type(R.id.voltageInput, "400");
        type(R.id.currentInput, "12.5");
        click(R.id.calculateButton);
        // 400 × 12.5 / 1000 = 5 kVA, so 5 kW gives exactly 1.
        assertEquals("1", text(R.id.resultValue));
    }

    @Test
    public void resistorColourCodeGivesResistanceAndTolerance() {
        open(R.id.nav_resistor_colour_code, R.string.resistor_colour_code_title);
        select(R.id.firstBandSpinner, 4);
        select(R.id.secondBandSpinner, 7);
        select(R.id.multiplierSpinner, 2);
        select(R.id.toleranceSpinner, 6);
        click(R.id.calculateButton);
        // Band positions 4 and 7 with multiplier position 2 give 47 × 100 = 4700 Ω, shown as 4.7
        // kΩ.
        assertEquals("4.7 kΩ ±5 %", text(R.id.resistanceText) + " " + text(R.id.toleranceText));
        select(R.id.firstBandSpinner, 1);
        select(R.id.secondBandSpinner, 0);
        select(R.id.multiplierSpinner, 5);
        select(R.id.toleranceSpinner, 0);
        click(R.id.calculateButton);
        // Positions 1 and 0 with multiplier position 5 give 10 × 10^5 = 1000000 Ω, shown as 1 MΩ.
        assertEquals("1 MΩ ±1 %", text(R.id.resistanceText) + " " + text(R.id.toleranceText));
    }

    @Test
    public void torqueAndSpeedGivePower() {
        open(R.id.nav_torque_power, R.string.torque_power_title);
        type(R.id.firstInput, "100");
        type(R.id.secondInput, "1500");
        click(R.id.calculateButton);
        // The expected values match torque × speed / 9549: 100 × 1500 / 9549 = 15.7085 kW, and
        // 15.7085 / 0.7457 = 21.0654 hp.
        assertEquals("15.7085 kW", text(R.id.firstResultText));
        assertEquals("21.0654 hp", text(R.id.secondResultText));
        type(R.id.firstInput, "20");
        type(R.id.secondInput, "1000");
        click(R.id.calculateButton);
        // 20 × 1000 / 9549 = 2.09446 kW.
        assertEquals("2.09446 kW", text(R.id.firstResultText));
    }

    @Test
    public void velocityOfSoundInAirAndInAMedium() {
        open(R.id.nav_velocity_of_sound, R.string.velocity_of_sound_title);
        type(R.id.firstInput, "20");
        type(R.id.secondInput, "1000");
        type(R.id.thirdInput, "2.2e9");
        click(R.id.calculateButton);
        // Air speed follows 331.3 × √(1 + T / 273.15), so 20 °C gives 343.215 m/s. In a medium the
        // speed is √(modulus / density) = √(2.2e9 / 1000) = 1483.24 m/s.
        assertEquals("343.215 m/s", text(R.id.firstResultText));
        assertEquals("1483.24 m/s", text(R.id.secondResultText));
        type(R.id.firstInput, "0");
        type(R.id.secondInput, "7850");
        type(R.id.thirdInput, "1.6e11");
        click(R.id.calculateButton);
        // At 0 °C the air speed is the base 331.3 m/s, and √(1.6e11 / 7850) = 4514.66 m/s.
        assertEquals("331.3 m/s", text(R.id.firstResultText));
        assertEquals("4514.66 m/s", text(R.id.secondResultText));
    }

    @Test
    public void anyTwoOfCurrentVoltageResistancePowerGiveTheOthersAndResetClears() {
        open(R.id.nav_voltage_current_power, R.string.voltage_current_power_title);
        type(R.id.firstInput, "2");
        type(R.id.secondInput, "10");
        // Once two inputs hold values, the other two are disabled until reset.
        assertFalse(screen.findViewById(R.id.thirdInput).isEnabled());
        click(R.id.calculateButton);
        // Current 2 and voltage 10 give resistance 10 / 2 = 5 and power 2 × 10 = 20; after
        // calculating, the inputs are locked.
        assertEquals("5 20", text(R.id.thirdInput) + " " + text(R.id.fourthInput));
        assertFalse(screen.findViewById(R.id.firstInput).isEnabled());

        click(R.id.resetButton);
        assertEquals("", text(R.id.firstInput) + text(R.id.secondInput) + text(R.id.thirdInput) + text(R.id.fourthInput));
        assertTrue(screen.findViewById(R.id.thirdInput).isEnabled());
        type(R.id.thirdInput, "5");
        type(R.id.fourthInput, "20");
        // From resistance 5 and power 20: current is √(20 / 5) = 2 and voltage is √(20 × 5) = 10.
        click(R.id.calculateButton);
        assertEquals("2 10", text(R.id.firstInput) + " " + text(R.id.secondInput));
    }

    @Test
    public void aCalculatorOpenedWithoutTheStartHandsOverToTheSplashAndBuildsNothing() {
        for (Class<? extends Activity> calculator : Arrays.asList(OhmLawCalActivity.class, MillingSpeedCalActivity.class,
                ResistanceColorCodeCalActivity.class, FrequencyWavelengthCalActivity.class)) {
            screen = Robolectric.buildActivity(calculator).setup().get();
            // Built without passing through the launcher, each calculator finishes at once and
            // starts the splash; a missing toolbar shows its layout was never set.
            assertTrue(screen.isFinishing());
            assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertNull(calculator.getSimpleName(), screen.findViewById(R.id.toolbar));
        }
    }
}
