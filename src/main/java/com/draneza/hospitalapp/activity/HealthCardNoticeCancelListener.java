/*
 * Dialog button handler whose only effect is cancelling the dialog it is attached to, whatever
 * button index is passed in.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class HealthCardNoticeCancelListener implements DialogInterface.OnClickListener {
	
	final HealthCardActivity healthCardActivity;
	
	HealthCardNoticeCancelListener(HealthCardActivity paramHealthCardActivity) {
		this.healthCardActivity = paramHealthCardActivity;
	}
	
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.cancel();
	}
	
}
