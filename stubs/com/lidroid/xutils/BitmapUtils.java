// Stand-in for xUtils 2.x, not the library: BitmapUtils, the members the app calls.
// The app only sets its defaults; nothing displays through it.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapUtils {

	private final Context context;
	private int loadingImage;
	private int loadFailedImage;
	private Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;

	public BitmapUtils(Context context) {
		this.context = context;
	}

	public BitmapUtils configDefaultLoadingImage(int resId) {
		this.loadingImage = resId;
		return this;
	}

	public BitmapUtils configDefaultLoadFailedImage(int resId) {
		this.loadFailedImage = resId;
		return this;
	}

	public BitmapUtils configDefaultBitmapConfig(Bitmap.Config config) {
		this.bitmapConfig = config;
		return this;
	}
}
