/*
 * Callbacks that redisplay a models.OhmValues, clear the form, or switch each of the four inputs
 * on or off.
 */
package listeners;

import models.OhmValues;

/**
 * The voltage-current-resistance-power calculator screen as its view model sees it.
 */
public interface VolCurPowListener {

    /** All four values to show, the two missing ones calculated. */
    void recalculate(OhmValues model);

    /**
     * Each input has its own enable method, so any subset of the four inputs can be locked at
     * once.
     */
    void setFirstFieldEnabled(boolean enable);

    void setSecondFieldEnabled(boolean enable);

    void setThirdFieldEnabled(boolean enable);

    void setFourthFieldEnabled(boolean enable);

    void reset();
}
