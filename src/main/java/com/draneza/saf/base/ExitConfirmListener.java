/*
 * Confirm button of AppManager.confirmExit: closes the dialog, then finishes every registered
 * activity via logoutAll.
 */
package com.draneza.saf.base;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		AppManager.logoutAll();
	}

}
