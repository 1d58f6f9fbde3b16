// Plain stand-in for the app's zxing camera classes (a camera is a device that can't be had here); decoding uses the real zxing core.
package com.zxing.decoding;

import java.util.Vector;

import android.os.Handler;
import android.os.Looper;

import com.draneza.hospitalapp.activity.map.ScanActivity;
import com.google.zxing.BarcodeFormat;

/** With no camera frames there is nothing to decode; the handler only has to stop cleanly. */
public class CaptureActivityHandler extends Handler {

	public CaptureActivityHandler(ScanActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		super(Looper.getMainLooper());
	}

	public void quitSynchronously() {
		removeCallbacksAndMessages(null);
	}
}
