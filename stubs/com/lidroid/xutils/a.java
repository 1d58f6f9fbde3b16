// Stand-in for xUtils 2.x, not the library: BitmapUtils under the name the app's code uses (a).
// The app only sets its defaults; nothing displays through it.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;

public class a {

	private final Context context;
	private int loadingImage;
	private int loadFailedImage;
	private Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;

	public a(Context context) {
		this.context = context;
	}

	/** BitmapUtils.configDefaultLoadingImage(int) */
	public a a(int resId) {
		this.loadingImage = resId;
		return this;
	}

	/** BitmapUtils.configDefaultLoadFailedImage(int) */
	public a b(int resId) {
		this.loadFailedImage = resId;
		return this;
	}

	/** BitmapUtils.configDefaultBitmapConfig(Bitmap.Config) */
	public a a(Bitmap.Config config) {
		this.bitmapConfig = config;
		return this;
	}
}
