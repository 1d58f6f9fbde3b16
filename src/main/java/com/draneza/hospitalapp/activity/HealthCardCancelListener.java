/*
 * Dialog button handler whose press only cancels the dialog; nothing is started and the activity
 * it holds is left as it was.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class HealthCardCancelListener implements DialogInterface.OnClickListener {
	
	final HealthCardActivity healthCardActivity;
	
	HealthCardCancelListener(HealthCardActivity paramHealthCardActivity) {
		this.healthCardActivity = paramHealthCardActivity;
	}
	
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.cancel();
	}
	
}
