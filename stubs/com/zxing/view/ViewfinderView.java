// Plain stand-in for the app's zxing camera classes (a camera is a device that can't be had here); decoding uses the real zxing core.
package com.zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void drawViewfinder() {
		invalidate();
	}
}
