// Plain stand-in for the app's zxing camera classes (a camera is a device that can't be had here); decoding uses the real zxing core.
package com.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Finishes the activity after five minutes without a scan. */
public class InactivityTimer {

	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finisher;

	public InactivityTimer(final Activity activity) {
		finisher = new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		};
		onActivity();
	}

	public void onActivity() {
		handler.removeCallbacks(finisher);
		handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
	}

	public void shutdown() {
		handler.removeCallbacks(finisher);
	}
}
