/*
 * Writes info and debug log lines under two fixed tags, one for framework messages and one for
 * application messages. A null message is logged as the text "null".
 */
package com.draneza.saf.log;

import android.util.Log;

/**
 * 日志输出，框架日志与应用日志分开标记。
 */
public class Logger2 {

	private static final String TAG_SAF = "saf";
	private static final String TAG_APP = "hospitalapp";

	public static void infoSaf(String msg) {
		Log.i(TAG_SAF, String.valueOf(msg));
	}

	public static void debugSaf(String msg) {
		Log.d(TAG_SAF, String.valueOf(msg));
	}

	public static void info(String msg) {
		Log.i(TAG_APP, String.valueOf(msg));
	}

	public static void debug(String msg) {
		Log.d(TAG_APP, String.valueOf(msg));
	}
}
