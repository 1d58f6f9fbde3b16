/*
 * When the progress dialog closes, asks the activity's network helper to cancel "/getDesKey.do";
 * the context must be a BaseActivity.
 */
package com.draneza.saf.crypto;

import android.content.DialogInterface;

import com.draneza.saf.base.BaseActivity;

class DismissListener implements DialogInterface.OnDismissListener {

	final KeyExchanger owner;

	DismissListener(KeyExchanger exchanger) {
		owner = exchanger;
	}

	@Override
	public void onDismiss(DialogInterface paramDialogInterface) {
		((BaseActivity) owner.context).getMyNetwork().cancelRequest("/getDesKey.do");
	}
}
