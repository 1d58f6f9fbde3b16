/*
 * Dialog button handler that re-sends the bill record request through the activity's sendRequest,
 * whichever button index was pressed.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

/**
 * 重试：重新发送缴费记录请求
 */
class RetryListener implements DialogInterface.OnClickListener {

	final ClinicalBillRecordActivity activity;

	RetryListener(ClinicalBillRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.sendRequest();
	}
}
