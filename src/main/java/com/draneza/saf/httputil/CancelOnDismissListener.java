/*
 * Aborts the request that the owning helper cached under the given key when its progress dialog
 * closes, then restores the helper's default dialog title and message.
 */
package com.draneza.saf.httputil;

import android.content.DialogInterface;

class CancelOnDismissListener implements DialogInterface.OnDismissListener {
	
	final RequestDialogHelper owner;
	private final String requestKey;

	CancelOnDismissListener(RequestDialogHelper owner,
			String requestKey) {
		this.owner = owner;
		this.requestKey = requestKey;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.cancelRequest(requestKey);
		owner.waitTitle = "请稍等！";
		owner.loadingMessage = "正在获取数据...";
	}

}
