/*
 * Handles the error dialog's confirm button by finishing the KeyExchanger's context, which must be
 * an Activity.
 */
package com.draneza.saf.crypto;

import android.app.Activity;
import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
	final KeyExchanger owner;

	CancelListener(KeyExchanger exchanger) {
		owner = exchanger;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((Activity) owner.context).finish();
	}
}
