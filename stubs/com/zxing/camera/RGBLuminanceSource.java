// Plain stand-in for the app's zxing camera classes (a camera is a device that can't be had here); decoding uses the real zxing core.
package com.zxing.camera;

import com.google.zxing.LuminanceSource;

/** Luminance of an ARGB pixel array, computed by the zxing core class of the same name. */
public class RGBLuminanceSource extends LuminanceSource {

	private final com.google.zxing.RGBLuminanceSource source;

	public RGBLuminanceSource(int width, int height, int[] pixels) {
		super(width, height);
		source = new com.google.zxing.RGBLuminanceSource(width, height, pixels);
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		return source.getRow(y, row);
	}

	@Override
	public byte[] getMatrix() {
		return source.getMatrix();
	}
}
