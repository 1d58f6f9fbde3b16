/*
 * Download callback for BaseActivity.downloadFile. Progress goes to the xUtils base class, while
 * failure and success are ignored, so nothing reaches the activity's listener.
 */
package com.draneza.saf.base;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class DownloadCallback extends RequestCallBack<File> {

	final BaseActivity activity;

	DownloadCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// 下载文件状态
		super.onLoading(total, current, isUploading);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
	}
}
