// Plain stand-in for the Baidu SDK (map, search and location need a renderer, a device and a server, none of which can be had here).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The positioning device is a setting: a started client reports {@link #position} on the main thread, at once and
 * then every scan span (a span under 1000 ms: once), with an accuracy of 30 m. No position set: no fix.
 */
public class LocationClient {

	/** "latitude,longitude" the device reports; the system property baidu.location unless set. */
	public static String position = System.getProperty("baidu.location");

	private final Handler handler = new Handler(Looper.getMainLooper());
	private BDLocationListener listener;
	private LocationClientOption option = new LocationClientOption();
	private final Runnable fix = new Runnable() {
		@Override
		public void run() {
			if (position != null && listener != null) {
				String[] point = position.split(",");
				listener.onReceiveLocation(new BDLocation(Double.parseDouble(point[0].trim()), Double.parseDouble(point[1].trim()), 30f));
			}
			if (option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		this.listener = listener;
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		if (this.listener == listener) {
			this.listener = null;
		}
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		handler.removeCallbacks(fix);
		handler.post(fix);
	}

	public void stop() {
		handler.removeCallbacks(fix);
	}
}
