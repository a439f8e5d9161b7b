/*
 * OK handler that closes a dialog, then re-enables the owning fragment's actions so play can
 * continue.
 */
package app.scramble;

import android.content.DialogInterface;

class FinalOkListener implements DialogInterface.OnClickListener
{
	final GuessWordFragment owner;
	FinalOkListener(GuessWordFragment owner)
	{
	    this.owner=owner;
	}
	public void onClick(DialogInterface dialog, int which)
	{
	    dialog.dismiss();
	    owner.enableActions();
	}
}
