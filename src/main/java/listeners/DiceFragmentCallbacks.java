/*
 * Callbacks with no return values: each one pushes a piece of state to the card, such as a checked
 * flag, an alpha or a WordEntry, or asks the card for one action, such as sharing or showing an
 * ad.
 */
package listeners;

import android.view.View;

import app.model.WordEntry;

import settings.ActionControls;
import settings.IconSettings;
import settings.NavControls;

/**
 * The word detail card as its view model sees it: the word and its sections, the state of its
 * controls, the share and the Edubank messages.
 */
public interface DiceFragmentCallbacks {

    void showRewardedAd();

    void updateVisibilitySettings(NavControls.NavIcon navIcon, boolean status);

    void updateBackgroundSettings(ActionControls.ActionControl actionControl, boolean status);

    void updateIconSettings(IconSettings.ControlEnable controlEnable, boolean status);

    void expandGroup(int groupPosition);

    void setTermData(WordEntry data);

    /**
     * defaultType is a boxed Integer, so null can be passed.
     */
    void setExpandableAdapter(WordEntry data, Integer defaultType);

    void setAddToFavoriteChecked(boolean status);

    void setSpeakChecked(boolean status);

    void setButtonsAlpha(float alpha);

    void shareTerm();

    void showEdubankAddSnackbar(View v);

    void showEdubankRemoveSnackbar(View v);
}
