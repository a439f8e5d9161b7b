/*
 * Provides the shared number helpers: the calculator view models parse their text fields with
 * parse and build their result strings with format.
 */
package viewmodel;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Reading and writing the numbers of the calculator screens.
 */
public final class CalculatorNumbers {

    private CalculatorNumbers() {
    }

    /**
     * The number in text, or NaN when text is null, empty or not a number.
     */
    public static double parse(String text) {
        try {
            // The trim lets surrounding spaces through. A null text throws inside and is caught,
            // so callers only test for NaN.
            return Double.parseDouble(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * value to six significant digits, without trailing zeros or an exponent.
     */
    public static String format(double value) {
        // BigDecimal.valueOf rejects NaN and infinities, so these print as "NaN" or "Infinity"
        // instead.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Example: 299792458 / 1e9 gives "0.299792"; 1234567 rounds to 1.23457E+6 and prints
        // "1234570".
        return BigDecimal.valueOf(value).round(new MathContext(6)).stripTrailingZeros().toPlainString();
    }
}
