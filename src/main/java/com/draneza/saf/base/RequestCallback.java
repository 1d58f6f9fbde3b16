/*
 * xUtils string callback for BaseActivity.sendRequest, tied to one full request URL. Both outcomes
 * first cancel the activity's progress dialog if it is showing. Success hands the body to
 * handleResponse, while failure prints the error and calls the listener's onFailure.
 */
package com.draneza.saf.base;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class RequestCallback extends RequestCallBack<String> {

	final BaseActivity activity;
	private final String request;

	RequestCallback(BaseActivity activity, String requestUrl) {
		this.activity = activity;
		this.request = requestUrl;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		error.printStackTrace();
	    // The activity's listener must be set here; sendRequest sets it before sending.
	    activity.listener.onFailure(request, "服务器请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		 activity.handleResponse(request, result.result);
	}
}
