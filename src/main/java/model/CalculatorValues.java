/*
 * Holds the values of three different calculators as strings; each constructor fills one separate
 * group of fields and leaves the rest null. Nothing here parses, checks or converts anything:
 * values are stored and returned exactly as given. Every field has a getter, but only the input
 * fields have setters. After new inputs are written, the result fields still hold what the
 * constructor stored.
 */
package model;

/**
 * The values of one calculator screen, inputs and results as the texts shown. The frequency and
 * wavelength, the horsepower and the milling speed calculators each fill the fields of their own
 * constructor; the others stay null.
 */
public class CalculatorValues {

    /**
     * Frequency and wavelength group, set only by the four-argument constructor; frequency is the
     * only one with a setter.
     */
    private String wavelength;
    private String frequency;
    private String resistance;
    private String excitation;

    /**
     * Horsepower group, set only by the seven-argument constructor; only ratedOutput and
     * ratedVoltage can be rewritten afterwards.
     */
    private String ratedOutput;
    private String ratedVoltage;
    private String ratedCurrent;
    private String startCurrent;
    private String currentCapacity;
    private String intermittentService;
    private String heavyService;

    /**
     * Milling speed group, set only by the nine-argument constructor; spindleSpeed has no setter.
     */
    private String diameter;
    private String cuttingSpeed;
    private String spindleSpeed;
    private String feedPerTooth;
    private String teethCount;
    /**
     * Each unit is a separate string beside its value; nothing here ties a unit to its value or
     * converts between units, and no unit has a setter.
     */
    private String diameterUnit;
    private String cuttingSpeedUnit;
    private String spindleSpeedUnit;
    private String feedUnit;

    /**
     * Leaves every field null, so each getter returns null until a setter writes that field.
     */
    public CalculatorValues() {
    }

    /**
     * Frequency and wavelength calculator: wavelength and photon (excitation) energy are results
     * of the frequency; resistance is carried along unchanged.
     */
    public CalculatorValues(String wavelength, String frequency, String resistance, String excitation) {
        // All three constructors take only Strings and differ only in argument count (4, 7 or 9).
        // A swapped or shifted argument therefore still compiles, so match each argument to its
        // parameter name.
        this.wavelength = wavelength;
        this.frequency = frequency;
        this.resistance = resistance;
        this.excitation = excitation;
    }

    /**
     * Horsepower calculator: rated output and voltage are the inputs, the rest are results.
     */
    public CalculatorValues(String ratedOutput, String ratedVoltage, String ratedCurrent, String startCurrent,
                          String currentCapacity, String intermittentService, String heavyService) {
        this.ratedOutput = ratedOutput;
        this.ratedVoltage = ratedVoltage;
        this.ratedCurrent = ratedCurrent;
        this.startCurrent = startCurrent;
        this.currentCapacity = currentCapacity;
        this.intermittentService = intermittentService;
        this.heavyService = heavyService;
    }

    /**
     * Milling speed calculator: spindle speed is the result, the other values are inputs, each
     * with its unit.
     */
    public CalculatorValues(String diameter, String cuttingSpeed, String spindleSpeed, String feedPerTooth,
                          String teethCount, String diameterUnit, String cuttingSpeedUnit,
                          String spindleSpeedUnit, String feedUnit) {
        this.diameter = diameter;
        this.cuttingSpeed = cuttingSpeed;
        this.spindleSpeed = spindleSpeed;
        this.feedPerTooth = feedPerTooth;
        this.teethCount = teethCount;
        this.diameterUnit = diameterUnit;
        this.cuttingSpeedUnit = cuttingSpeedUnit;
        this.spindleSpeedUnit = spindleSpeedUnit;
        this.feedUnit = feedUnit;
    }

    /**
     * Every getter returns null for a field outside the group the constructor filled; for example,
     * getRatedCurrent returns null on a frequency and wavelength instance.
     */
    public String getWavelength() { return wavelength; }

    public String getFrequency() { return frequency; }

    public String getResistance() { return resistance; }

    public String getExcitation() { return excitation; }

    public String getRatedOutput() { return ratedOutput; }

    public String getRatedVoltage() { return ratedVoltage; }

    public String getRatedCurrent() { return ratedCurrent; }

    public String getStartCurrent() { return startCurrent; }

    public String getCurrentCapacity() { return currentCapacity; }

    public String getIntermittentService() { return intermittentService; }

    public String getHeavyService() { return heavyService; }

    public String getDiameter() { return diameter; }

    public String getCuttingSpeed() { return cuttingSpeed; }

    public String getSpindleSpeed() { return spindleSpeed; }

    public String getFeedPerTooth() { return feedPerTooth; }

    public String getTeethCount() { return teethCount; }

    public String getDiameterUnit() { return diameterUnit; }

    public String getCuttingSpeedUnit() { return cuttingSpeedUnit; }

    public String getSpindleSpeedUnit() { return spindleSpeedUnit; }

    public String getFeedUnit() { return feedUnit; }

    // The inputs, written by the binding when Calculate is pressed.

    public void setFrequency(String frequency) { this.frequency = frequency; }

    /**
     * Writing ratedOutput and ratedVoltage leaves ratedCurrent and the other result fields
     * unchanged.
     */
    public void setRatedOutput(String ratedOutput) { this.ratedOutput = ratedOutput; }

    public void setRatedVoltage(String ratedVoltage) { this.ratedVoltage = ratedVoltage; }

    /**
     * The four milling setters leave spindleSpeed as it was constructed, so it still holds the
     * earlier result after new inputs are written.
     */
    public void setDiameter(String diameter) { this.diameter = diameter; }

    public void setCuttingSpeed(String cuttingSpeed) { this.cuttingSpeed = cuttingSpeed; }

    public void setFeedPerTooth(String feedPerTooth) { this.feedPerTooth = feedPerTooth; }

    public void setTeethCount(String teethCount) { this.teethCount = teethCount; }
}
