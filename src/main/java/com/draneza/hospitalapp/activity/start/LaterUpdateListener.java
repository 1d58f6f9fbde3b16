/*
 * Handles the postpone buttons of both update dialogs. It skips any download and continues startup
 * through LoadingActivity.jump.
 */
package com.draneza.hospitalapp.activity.start;

import android.content.DialogInterface;

class LaterUpdateListener implements DialogInterface.OnClickListener {
	final LoadingActivity activity;

	LaterUpdateListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.jump();
	}
}
