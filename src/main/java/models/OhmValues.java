/*
 * Stores four strings as given; every field has both a getter and a setter, and nothing here
 * computes or checks the values.
 */
package models;

/**
 * Current, voltage, resistance and power of the voltage-current-resistance-power calculator as
 * the texts shown.
 */
public class OhmValues {

    private String current;
    private String voltage;
    private String resistance;
    private String power;

    /**
     * Leaves all four fields null.
     */
    public OhmValues() {
    }

    /**
     * The argument order is current, voltage, resistance, power, while model.OhmValues starts with
     * voltage; because every parameter is a String, mixing up the order still compiles.
     */
    public OhmValues(String current, String voltage, String resistance, String power) {
        this.current = current;
        this.voltage = voltage;
        this.resistance = resistance;
        this.power = power;
    }

    public String getCurrent() { return current; }

    public String getVoltage() { return voltage; }

    public String getResistance() { return resistance; }

    public String getPower() { return power; }

    // The inputs, written by the binding as they are typed.

    public void setCurrent(String current) { this.current = current; }

    public void setVoltage(String voltage) { this.voltage = voltage; }

    public void setResistance(String resistance) { this.resistance = resistance; }

    public void setPower(String power) { this.power = power; }
}
