package com.draneza.saf.base;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.a.d;
import com.lidroid.xutils.http.e;

class RequestCallback extends d<String> {

	final BaseActivity activity;
	private final String request;

	RequestCallback(BaseActivity activity, String requestUrl) {
		this.activity = activity;
		this.request = requestUrl;
	}

	@Override
	public void a(HttpException error, String msg) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		error.printStackTrace();
	    activity.listener.onFailure(request, "服务器请求失败");
	}

	@Override
	public void a(e<String> result) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		 activity.handleResponse(request, result.a);
	}
}
