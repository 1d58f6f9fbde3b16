/*
 * Lets a page's JavaScript report a registration result back to a DRANEZALoginDialog. getdata
 * stores the state code and token on the dialog, then determine reads them, fires one listener
 * callback and dismisses the dialog. getdata must run first, or determine acts on whatever those
 * dialog fields already held.
 */
package com.welmenix.draneza.sdk.service.engine.oauth;

import android.text.TextUtils;
import android.util.Log;

import com.welmenix.draneza.sdk.api.bean.oauth.RegisterResponse;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;
import com.google.gson.Gson;

/**
 * DRANEZA-SDK
 * 
 * @功能：用于J5页面的Javascript接口的反向调用
 * 
 */
public class RegisterInterface {

	DRANEZALoginDialog dialog = null;//DRANEZALoginDialog对象

	/**
	 * 构造方法
	 * 
	 * @param dranezaLoginDialog
	 */
	public RegisterInterface(DRANEZALoginDialog dranezaLoginDialog) {
		this.dialog = dranezaLoginDialog;
	}

	/**
	 * 处理注册结果，进行回调
	 */
	public void determine() {
		Log.i("RegisterInterface", "determine - state = "+dialog.mRegisterState);
		if (dialog.mRegisterState == 1) {//注册成功
			if (TextUtils.isEmpty(dialog.mToken)) {//判断token是否为空
				dialog.mListener.onException(new Exception("注册成功，但token获取为空"));
				dialog.dismiss();//销毁窗口
			} else {
				Gson gson = new Gson();
				// The token string is itself JSON, parsed into a RegisterResponse that is kept on
				// the dialog and handed to the listener.
				dialog.mRegisterResponse = gson.fromJson(dialog.mToken, RegisterResponse.class);
				dialog.mListener.onComplete(dialog.mRegisterResponse);//onComplete回调
				dialog.dismiss();//销毁窗口
			}
		//返回值为3即注册成功但token获取失败，其他即注册失败
		} else if (dialog.mRegisterState == 3) {	
			Logger.d("RegisterInterface getTokenError");
			dialog.mListener.onException(new Exception("注册陈功，但token获取失败"));
			dialog.dismiss();//销毁窗口
		} else {
			dialog.mListener.onError(new ResponseError());
			dialog.dismiss();//销毁窗口
		}
	}

	/**
	 * 从J5回调
	 * @param state 注册的状态码
	 * @param token 访问令牌
	 */
	public void getdata(String state, String token) {
		Log.i("RegisterInterface", "getdata - state = "+state);
		// trim accepts padded codes such as " 1 ". A null state throws NullPointerException and a
		// non-numeric one throws NumberFormatException, both before either field is set.
		dialog.mRegisterState = Integer.valueOf(state.trim());
		dialog.mToken = token;
	}

}
