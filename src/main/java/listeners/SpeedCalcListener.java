package listeners;

import models.ColorSelection;

/**
 * The velocity of sound calculator screen as its view model sees it.
 */
public interface SpeedCalcListener {

    /** New inputs to show; the results are read from the view model. */
    void recalculate(ColorSelection model);

    void reset();
}
