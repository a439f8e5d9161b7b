package data;

/**
 * The result of the resistor colour code calculator as the texts shown: the resistance and its
 * tolerance.
 */
public class ColorSelection {

    private String firstColor;
    private String secondColor;

    public ColorSelection() {
    }

    public ColorSelection(String firstColor, String secondColor) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
    }

    public String getFirstColor() { return firstColor; }

    public String getSecondColor() { return secondColor; }
}
