/*
 * Holds the power factor calculator's three input strings and an enabled flag as a plain mutable
 * bean. Each input has a setter, while enabled can only be given at construction.
 */
package entities;

/**
 * The power factor calculator's three inputs (real power in kW, voltage in V, current in A) and
 * whether a result is shown.
 */
public class PowerFactorCalcData {

    private String firstInput;
    private String secondInput;
    private String thirdInput;
    private boolean enabled;

    /**
     * Leaves all three inputs null and enabled false.
     */
    public PowerFactorCalcData() {
    }

    public PowerFactorCalcData(String firstInput, String secondInput, String thirdInput, Boolean enabled) {
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        // The Boolean is unboxed here, so a null argument throws NullPointerException.
        this.enabled = enabled;
    }

    public String getFirstInput() { return firstInput; }

    public String getSecondInput() { return secondInput; }

    public String getThirdInput() { return thirdInput; }

    public boolean isEnabled() { return enabled; }

    // The inputs, written by the binding when Calculate is pressed.

    public void setFirstInput(String firstInput) { this.firstInput = firstInput; }

    public void setSecondInput(String secondInput) { this.secondInput = secondInput; }

    public void setThirdInput(String thirdInput) { this.thirdInput = thirdInput; }
}
