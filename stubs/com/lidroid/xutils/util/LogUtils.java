// Stand-in for xUtils 2.x, not the library: LogUtils, the member the app calls.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

	public static void d(String content) {
		Log.d("xUtils", content);
	}
}
