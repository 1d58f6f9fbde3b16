/*
 * Base activity that gives empty bodies to the four request result callbacks of BaseActivity, so
 * subclasses override only those they need.
 */
package com.draneza.hospitalapp.base;

import com.draneza.saf.base.BaseActivity;

/**
 * 表单界面基类：请求结果的默认处理，子类按需覆盖
 */
public class FormsActivity extends BaseActivity {

	@Override
	public void onSuccess(String uuid, String contentEncoding, String content) {
	}

	@Override
	public void onFailure(String uuid, String content) {
	}

	@Override
	public void onException(String uuid, String exceptionType, String message, String detail) {
	}

	@Override
	public void onNetError(String uuid, String message) {
	}
}
