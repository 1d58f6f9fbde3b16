/*
 * Handles the confirm button of the link dialog by parsing the scan activity's resultText as a URI
 * and starting an ACTION_VIEW intent, so the system picks an app able to show it.
 */
package com.draneza.hospitalapp.activity.map;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class ScanDialogOpenListener implements DialogInterface.OnClickListener
{
	final ScanResultHandler scanHandler;
	ScanDialogOpenListener(ScanResultHandler scanHandler) {
		this.scanHandler = scanHandler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(scanHandler.activity.resultText));
		scanHandler.activity.startActivity(it);
	}
}
