/*
 * Two callbacks: one passes a ValuesWithUnits to redisplay, and the other clears the form.
 */
package listeners;

import models.ValuesWithUnits;

/**
 * The velocity of sound calculator screen as its view model sees it.
 */
public interface VelocityOfSoundListener {

    /** New inputs to show; the results are read from the view model. */
    void recalculate(ValuesWithUnits model);

    void reset();
}
