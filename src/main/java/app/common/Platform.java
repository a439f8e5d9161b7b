/*
 * Static helpers for number formatting, string checks and timing, plus a PlatformApi instance
 * built once when the class loads.
 */
package app.common;

import java.util.Locale;
import java.util.logging.Logger;

abstract class Platform {

    private static final Logger logger = Logger.getLogger(Platform.class.getName());
    private static final PlatformApi platform = createPlatform();


    static String formatDouble(double value){
        // Four significant digits with Locale.ROOT, so the decimal point does not depend on the
        // device locale; 1.5 gives 1.500.
        return String.format(Locale.ROOT, "%.4g", Double.valueOf(value));
    }

    private static PlatformApi createPlatform() {
        return new PlatformImpl();
    }

    static boolean isNullOrEmpty(String string){
        return string == null || string.isEmpty();
    }


    static long nanoTime(){
        return System.nanoTime();
    }


    private static final class PlatformImpl implements PlatformApi {
    }
}
