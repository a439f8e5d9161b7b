/*
 * OK handler for a hint dialog: dismisses it, then re-enables the owning fragment's actions.
 */
package app.scramble;

import android.content.DialogInterface;

class HintOkListener implements DialogInterface.OnClickListener
{
	final GuessWordFragment owner;
	HintOkListener(GuessWordFragment owner)
	{
	    this.owner=owner;
	}
	public void onClick(DialogInterface dialog, int which)
	{
	    dialog.dismiss();
	    owner.enableActions();
	}
}
