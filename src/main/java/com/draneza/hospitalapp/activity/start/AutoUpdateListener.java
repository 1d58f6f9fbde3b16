/*
 * Handles the automatic-update button of LoadingActivity's three-button prompt. It starts
 * downloading from the activity's downloadUrl into HospitalApp.apk on external storage. Progress
 * goes to downloadHandler, and completion is reported to callbackBigFile.
 */
package com.draneza.hospitalapp.activity.start;

import android.content.DialogInterface;
import android.os.Environment;

class AutoUpdateListener implements DialogInterface.OnClickListener {
	final LoadingActivity activity;

	AutoUpdateListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.downloader.sendRequestWithHandler(activity.context, activity.downloadUrl,
				Environment.getExternalStorageDirectory() + "/draneza/", "HospitalApp.apk",
				activity.downloadHandler);
	}
}
