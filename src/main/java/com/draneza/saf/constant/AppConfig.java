package com.draneza.saf.constant;

import android.graphics.drawable.Drawable;

/**
 * 关于页面显示的应用信息
 */
public class AppConfig {

	/** 应用图标 */
	public static Drawable appIcon;
	/** 版本号 */
	public static String version = AppConfig2.version;
}
