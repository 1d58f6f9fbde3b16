/*
 * Dialog button handler that calls the list activity's backOrExit method on every press, whichever
 * button index is passed, without cancelling the dialog itself.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class HealthNousListBackExitListener implements DialogInterface.OnClickListener {
	
	final HealthNousListActivity healthNousListActivity;
	
	HealthNousListBackExitListener(HealthNousListActivity paramHealthNousListActivity1) {
		this.healthNousListActivity = paramHealthNousListActivity1;
	}
	
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.healthNousListActivity.backOrExit();
	}
	
}
