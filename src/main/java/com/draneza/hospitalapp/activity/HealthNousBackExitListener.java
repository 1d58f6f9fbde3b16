/*
 * Dialog button handler that hands control to the activity's backOrExit method on each press; the
 * dialog itself is not cancelled here.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class HealthNousBackExitListener implements DialogInterface.OnClickListener {
	
	final HealthNousActivity healthNousActivity;
	
	HealthNousBackExitListener(HealthNousActivity paramHealthNousActivity) {
		this.healthNousActivity = paramHealthNousActivity;
	}
	
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.healthNousActivity.backOrExit();
	}
	
}
