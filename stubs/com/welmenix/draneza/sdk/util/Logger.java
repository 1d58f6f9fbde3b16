// Stand-in for the bank sign-in SDK (com.welmenix.draneza.sdk), not the SDK: names as the app's code uses them.
package com.welmenix.draneza.sdk.util;

import android.util.Log;

public class Logger {

	public static void d(String msg) {
		Log.d("DRANEZA-SDK", msg);
	}
}
