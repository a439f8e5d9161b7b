/*
 * Carries a resistance text and a tolerance text as one value; the no-argument constructor leaves
 * both null, and with no setters they stay null.
 */
package data;

/**
 * The result of the resistor colour code calculator as the texts shown: the resistance and its
 * tolerance.
 */
public class ColorSelection {

    private String resistance;
    private String tolerance;

    public ColorSelection() {
    }

    public ColorSelection(String resistance, String tolerance) {
        this.resistance = resistance;
        this.tolerance = tolerance;
    }

    public String getResistance() { return resistance; }

    public String getTolerance() { return tolerance; }
}
