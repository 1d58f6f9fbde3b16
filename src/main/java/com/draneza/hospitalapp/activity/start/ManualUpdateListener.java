/*
 * Dialog handler that fires an ACTION_VIEW intent for the activity's downloadUrl, so whichever app
 * handles that URL opens it; the loading screen is not finished.
 */
package com.draneza.hospitalapp.activity.start;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 手动更新：在浏览器中打开下载地址
 */
class ManualUpdateListener implements DialogInterface.OnClickListener {
	final LoadingActivity activity;

	ManualUpdateListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.downloadUrl)));
	}
}
