package com.draneza.saf.log;

import com.draneza.saf.base.AppBean;
import com.lidroid.xutils.a;

/**
 * 创建图片加载工具
 */
public class DbHelper {

	public static a getDbUtils(AppBean app) {
		return new a(app);
	}
}
