/*
 * Dialog button listener for the confirm choice: it starts the activity's request and then closes
 * the dialog.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.DialogInterface;

class RegisterDetailConfirmListener implements DialogInterface.OnClickListener
//==========================================================================
{
	final RegisterDetailBaodingActivity activity; 
	
	RegisterDetailConfirmListener(RegisterDetailBaodingActivity activity) { this.activity = activity; }
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The request is started before the dialog is cancelled, so it runs while the dialog is
		// still on screen.
		activity.sendRequest();
		dialog.cancel();
	}
}
