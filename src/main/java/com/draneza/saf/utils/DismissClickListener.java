/*
 * Dialog button handler that only closes the dialog, whatever button was pressed.
 */
package com.draneza.saf.utils;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
