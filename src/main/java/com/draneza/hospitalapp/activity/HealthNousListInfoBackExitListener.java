/*
 * Dialog button handler that forwards every press to the info activity's backOrExit method and
 * does not cancel the dialog itself, whatever button index arrives.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class HealthNousListInfoBackExitListener implements DialogInterface.OnClickListener {
	
	final HealthNousListInfoActivity healthNousListInfoActivity;
	
	HealthNousListInfoBackExitListener(HealthNousListInfoActivity paramHealthNousListInfoActivity1) {
		this.healthNousListInfoActivity = paramHealthNousListInfoActivity1;
	}
	
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.healthNousListInfoActivity.backOrExit();
	}
	
}
