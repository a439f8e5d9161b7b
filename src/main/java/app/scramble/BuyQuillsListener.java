/*
 * Handles a dialog button click by logging the "More Clues Buy Quills" analytics event against the
 * owning fragment's context; it does nothing else.
 */
package app.scramble;

import android.content.DialogInterface;

import app.notify.util.AnalyticsHelper;

class BuyQuillsListener implements DialogInterface.OnClickListener
{
	final GuessWordFragment owner;
	BuyQuillsListener(GuessWordFragment owner)
	{
	    this.owner=owner;
	}
	public void onClick(DialogInterface dialog, int which)
	{
		try
		{
			AnalyticsHelper.getInstance(owner.getContext()).logCustomEvent("More Clues Buy Quills");
		}
		catch(Exception e)
		{
			// Logging errors are printed and swallowed so a click never throws.
			e.printStackTrace();
		}
	}
}
