package com.draneza.saf.utils;

import android.content.Context;

/**
 * 应用运行状态
 */
public class AppState {

	/** 由 FlagResetTask 置为 true */
	public static boolean ready = false;

	/**
	 * 记录运行信息到日志
	 */
	public static void record(Context context, String msg) {
		LogHelper.logOrToast(context, LogHelper.LEVEL_LOG, "saf", msg);
	}
}
