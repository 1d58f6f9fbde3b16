/*
 * Handler that, on any message, hides the activity's loading layout and clears its hospitalList;
 * the message's contents are not inspected.
 */
package com.draneza.hospitalapp.activity;

import android.os.Handler;
import android.os.Message;

class HospitalHandler extends Handler {
	
	final HospitalActivity hospitalActivity;
	
	HospitalHandler(HospitalActivity paramHospitalActivity) {
		this.hospitalActivity = paramHospitalActivity;
	}
	
	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		this.hospitalActivity.loadingLayout.hide();
		this.hospitalActivity.hospitalList.clear();
	}
	
}
