/*
 * Closes the scan screen when the attached view is clicked, by finishing the activity it was built
 * with.
 */
package com.draneza.hospitalapp.activity.map;

import android.view.View;

class ScanCloseListener implements View.OnClickListener
{
    final ScanActivity activity;
    ScanCloseListener(ScanActivity activity) {
    	this.activity = activity;
    }
    @Override
	public void onClick(View v) {
		activity.finish();
	}
}
