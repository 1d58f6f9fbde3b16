/*
 * Handles the cancel button of the link dialog that ScanResultHandler shows: it dismisses the
 * dialog and calls onResume on the scan activity, undoing the onPause made before the dialog
 * appeared.
 */
package com.draneza.hospitalapp.activity.map;

import android.content.DialogInterface;

class ScanDialogCancelListener implements DialogInterface.OnClickListener
{
	final ScanResultHandler scanHandler;
	ScanDialogCancelListener(ScanResultHandler scanHandler) {
		this.scanHandler = scanHandler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		scanHandler.activity.onResume();
	}
}
