package com.draneza.saf.base;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.a.d;
import com.lidroid.xutils.http.e;

import java.io.File;

class DownloadCallback extends d<File> {

	final BaseActivity activity;

	DownloadCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(long total, long current, boolean isUploading) {
		// 下载文件状态
		super.a(total, current, isUploading);
	}

	@Override
	public void a(HttpException error, String msg) {
	}

	@Override
	public void a(e<File> responseInfo) {
	}
}
