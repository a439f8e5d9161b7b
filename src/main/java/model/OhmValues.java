/*
 * A mutable holder of three strings, each with a getter and a setter, stored as given with no
 * parsing.
 */
package model;

/**
 * Voltage, resistance and current of the Ohm's law calculator as the texts shown.
 */
public class OhmValues {

    private String voltage;
    private String resistance;
    private String current;

    public OhmValues() {
    }

    /**
     * The order is voltage, resistance, current. models.OhmValues shares this class name but takes
     * current first and adds power, so a file's import decides which class it gets.
     */
    public OhmValues(String voltage, String resistance, String current) {
        this.voltage = voltage;
        this.resistance = resistance;
        this.current = current;
    }

    public String getVoltage() { return voltage; }

    public String getResistance() { return resistance; }

    public String getCurrent() { return current; }

    // The inputs, written by the binding when Calculate is pressed.

    public void setVoltage(String voltage) { this.voltage = voltage; }

    public void setResistance(String resistance) { this.resistance = resistance; }

    public void setCurrent(String current) { this.current = current; }
}
