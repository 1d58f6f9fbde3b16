/*
 * Acts on a finished scan held in the activity's resultText; the message itself is never read.
 * Text starting with "http" brings up a confirmation dialog whose open and cancel buttons go to
 * ScanDialogOpenListener and ScanDialogCancelListener, with the scan activity paused while it is
 * shown. Any other non-empty text is passed as the "result" extra to MapSignActivity, and the scan
 * activity finishes.
 */
package com.draneza.hospitalapp.activity.map;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ScanResultHandler extends Handler
{
	final ScanActivity activity;
	ScanResultHandler(ScanActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		if (activity.resultText.startsWith("http") || activity.resultText.startsWith("https")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.create();
			builder.setMessage("即将前往外部页面，页面地址是："
					+ activity.resultText + ",外部页面可能会有安全隐患，请注意保护您的隐私。");
			builder.setPositiveButton("打开链接", new ScanDialogOpenListener(this));
			builder.setNegativeButton("取消", new ScanDialogCancelListener(this));
			// Pause before showing the dialog; the cancel listener calls onResume to undo this.
			activity.onPause();
			builder.show();
		} else {
			// Empty non-link text does nothing, leaving the scanner open.
			if (activity.resultText != null && activity.resultText.length() > 0) {
				Toast.makeText(activity, "扫描成功", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(activity,MapSignActivity.class);
				intent.putExtra("result", activity.resultText);
				activity.startActivity(intent);	
				activity.finish();
			}
		}
	}
}
