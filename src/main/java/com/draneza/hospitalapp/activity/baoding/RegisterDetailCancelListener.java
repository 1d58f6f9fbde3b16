/*
 * Dialog button listener whose click only cancels the dialog; it calls nothing on the activity it
 * is given.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.DialogInterface;

class RegisterDetailCancelListener implements DialogInterface.OnClickListener
//==========================================================================
{
	final RegisterDetailBaodingActivity activity; 
	
	RegisterDetailCancelListener(RegisterDetailBaodingActivity activity) { this.activity = activity; }
	
	@Override
	public void onClick(DialogInterface dialog, int which) { dialog.cancel(); }
}
