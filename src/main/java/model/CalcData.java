/*
 * A mutable holder of two strings and a flag; only the power has a setter, so the unit and
 * resultShown keep the values the constructor gave them.
 */
package model;

/**
 * The horsepower and watt converter's entered value, the name of its unit, and whether a result
 * is shown.
 */
public class CalcData {

    private String power;
    private String unit;
    private boolean resultShown;

    public CalcData() {
    }

    public CalcData(String power, String unit, Boolean resultShown) {
        this.power = power;
        this.unit = unit;
        // resultShown arrives as a Boolean and is unboxed here, so passing null throws a
        // NullPointerException.
        this.resultShown = resultShown;
    }

    public String getPower() { return power; }

    public String getUnit() { return unit; }

    public boolean isResultShown() { return resultShown; }

    // The inputs, written by the binding when Calculate is pressed.

    public void setPower(String power) { this.power = power; }
}
