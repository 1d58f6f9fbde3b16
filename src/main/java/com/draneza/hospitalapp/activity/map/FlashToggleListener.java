/*
 * Toggles the camera light on each click through CameraManager, using the activity's handled flag
 * as the record of whether the light is on.
 */
package com.draneza.hospitalapp.activity.map;

import android.view.View;

import com.zxing.camera.CameraManager;

class FlashToggleListener implements View.OnClickListener
{
	final ScanActivity activity;
	FlashToggleListener(ScanActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.handled) {
			CameraManager.get().offLight();
		} else {
			CameraManager.get().openLight();
		}
		// The flag flips after the light call, so it always matches the state just requested.
		activity.handled = !activity.handled;
	}
}
