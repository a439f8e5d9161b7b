/*
 * A mutable holder of up to four value strings and two unit strings, stored as given with no
 * parsing. Only the first three values have setters, so the fourth value and both units stay as
 * the constructor set them.
 */
package models;

/**
 * The values of the torque and power and the velocity of sound calculators as the texts shown:
 * up to four values and two units.
 */
public class ValuesWithUnits {

    private String firstValue;
    private String secondValue;
    private String thirdValue;
    private String fourthValue;
    private String firstUnit;
    private String secondUnit;

    /**
     * Leaves all six fields null.
     */
    public ValuesWithUnits() {
    }

    public ValuesWithUnits(String firstValue, String secondValue, String thirdValue, String firstUnit,
                          String secondUnit) {
        // Passes null as fourthValue. The units are the last two arguments in both forms, so
        // moving a call from the five-argument to the six-argument form means inserting the fourth
        // value before firstUnit.
        this(firstValue, secondValue, thirdValue, null, firstUnit, secondUnit);
    }

    public ValuesWithUnits(String firstValue, String secondValue, String thirdValue, String fourthValue,
                          String firstUnit, String secondUnit) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.firstUnit = firstUnit;
        this.secondUnit = secondUnit;
    }

    public String getFirstValue() { return firstValue; }

    public String getSecondValue() { return secondValue; }

    public String getThirdValue() { return thirdValue; }

    /**
     * Returns null when the five-argument constructor built the object.
     */
    public String getFourthValue() { return fourthValue; }

    public String getFirstUnit() { return firstUnit; }

    public String getSecondUnit() { return secondUnit; }

    // The inputs, written by the binding when Calculate is pressed.

    public void setFirstValue(String firstValue) { this.firstValue = firstValue; }

    public void setSecondValue(String secondValue) { this.secondValue = secondValue; }

    public void setThirdValue(String thirdValue) { this.thirdValue = thirdValue; }
}
