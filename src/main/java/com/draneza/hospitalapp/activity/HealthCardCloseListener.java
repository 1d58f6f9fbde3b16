/*
 * Dialog button handler that just cancels its dialog on any button index; the activity reference
 * it stores is never touched.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class HealthCardCloseListener implements DialogInterface.OnClickListener {
	
	final HealthCardActivity healthCardActivity;
	
	HealthCardCloseListener(HealthCardActivity paramHealthCardActivity) {
		this.healthCardActivity = paramHealthCardActivity;
	}
	
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.cancel();
	}
	
}
