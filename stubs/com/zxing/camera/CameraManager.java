// Plain stand-in for the app's zxing camera classes (a camera is a device that can't be had here); decoding uses the real zxing core.
package com.zxing.camera;

import java.io.IOException;

import android.content.Context;
import android.view.SurfaceHolder;

/** A camera that opens but delivers no frames; the torch is only a flag. */
public class CameraManager {

	private static CameraManager cameraManager;

	private SurfaceHolder holder;
	private boolean light;

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager();
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		this.holder = holder;
	}

	public void closeDriver() {
		holder = null;
		light = false;
	}

	public void openLight() {
		light = holder != null;
	}

	public void offLight() {
		light = false;
	}
}
