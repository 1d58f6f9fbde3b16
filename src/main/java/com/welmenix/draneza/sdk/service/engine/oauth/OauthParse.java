/*
 * Turns an OAuth response body into an OAuthResponseInfo with Gson, in one static call with no
 * shared state.
 */
package com.welmenix.draneza.sdk.service.engine.oauth;

import com.welmenix.draneza.sdk.api.bean.oauth.OAuthResponseInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * DRANEZA-SDK
 * <p>
 * 用于OAuth的解析响应报文中的参数
 * 
 */
public class OauthParse {

	public static OAuthResponseInfo parseOauthInfo(String content) {
		//解析登录响应报文参数
		Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
		// Fields lacking @Expose are skipped and stay at their defaults.
		OAuthResponseInfo responseInfo = gson.fromJson(content, OAuthResponseInfo.class);
		
		return responseInfo;
	}

}
