package com.draneza.hospitalapp.activity.map;

import android.content.Intent;
import android.view.View;

/**
 * Lets the user pick an image; ScanActivity decodes it in onActivityResult.
 */
class PickPhotoClickListener implements View.OnClickListener
{
	final ScanActivity activity;
	PickPhotoClickListener(ScanActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(intent, ScanActivity.pickRequestCode);
	}
}
