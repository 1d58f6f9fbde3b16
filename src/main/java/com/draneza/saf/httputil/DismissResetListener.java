/*
 * Restores the owning helper's default dialog title and message when a dialog closes, without
 * cancelling any request.
 */
package com.draneza.saf.httputil;

import android.content.DialogInterface;

class DismissResetListener implements DialogInterface.OnDismissListener {
	
	final RequestDialogHelper owner;

	DismissResetListener(RequestDialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.waitTitle = "请稍等！";
		owner.loadingMessage = "正在获取数据...";
	}
}
