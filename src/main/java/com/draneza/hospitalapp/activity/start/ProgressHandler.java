/*
 * Receives download progress as the message's what value, shown on a 0 to 100 scale. The first
 * message of each download creates and shows a horizontal ProgressDialog on the activity and
 * clears needShowProgress, so later messages only update it. callbackBigFile dismisses the dialog
 * and resets the flag.
 */
package com.draneza.hospitalapp.activity.start;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
	final LoadingActivity activity;

	ProgressHandler(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int current = msg.what;
		if (activity.needShowProgress) {
			activity.progressDialog3 = new ProgressDialog(activity);
			activity.progressDialog3.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			activity.progressDialog3.setTitle("请稍等");
			activity.progressDialog3.setMessage("正在下载...");
			activity.progressDialog3.setMax(100);
			activity.progressDialog3.setCanceledOnTouchOutside(false);
			activity.progressDialog3.show();
			activity.needShowProgress = false;
		}
		activity.progressDialog3.setProgress(current);
	}
}
