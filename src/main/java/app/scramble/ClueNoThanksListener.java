/*
 * Handles declining the clues offer: logs an analytics event, then closes the dialog and
 * re-enables the owning fragment's actions.
 */
package app.scramble;

import android.content.DialogInterface;

import app.notify.util.AnalyticsHelper;

class ClueNoThanksListener implements DialogInterface.OnClickListener
{
	final GuessWordFragment owner;
	ClueNoThanksListener(GuessWordFragment owner)
	{
	    this.owner=owner;
	}
	public void onClick(DialogInterface dialog, int which)
	{
		try
		{
			AnalyticsHelper.getInstance(owner.getContext()).logCustomEvent("More Clues No, Thanks");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Runs even when logging failed, because that exception is caught above.
		dialog.dismiss();
		owner.enableActions();
	}
}
