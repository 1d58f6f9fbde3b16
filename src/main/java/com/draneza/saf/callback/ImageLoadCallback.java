/*
 * Receives a loaded bitmap together with the URL it came from.
 */
package com.draneza.saf.callback;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
	public void ImageLoaded(Bitmap bitmap, String url);
}
