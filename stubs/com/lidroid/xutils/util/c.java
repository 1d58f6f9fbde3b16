// Stand-in for xUtils 2.x, not the library: LogUtils under the name the app's code uses (util.c).
package com.lidroid.xutils.util;

import android.util.Log;

public class c {

	/** LogUtils.d(String) */
	public static void a(String content) {
		Log.d("xUtils", content);
	}
}
