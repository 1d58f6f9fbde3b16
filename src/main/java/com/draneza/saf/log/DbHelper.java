/*
 * Builds a new image-loading utility for the given application on every call, with no caching.
 */
package com.draneza.saf.log;

import com.draneza.saf.base.AppBean;
import com.lidroid.xutils.BitmapUtils;

/**
 * 创建图片加载工具
 */
public class DbHelper {

	public static BitmapUtils getBitmapUtils(AppBean app) {
		return new BitmapUtils(app);
	}
}
