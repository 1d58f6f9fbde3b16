// Stand-in for the bank sign-in SDK (com.welmenix.draneza.sdk), not the SDK: names as the app's code uses them.
package com.welmenix.draneza.sdk.api.bean.oauth;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

/** What DRANEZAPayApi.authorize hands to onComplete after sign-in. */
public class BOCOPOAuthInfo extends ResponseBean {

	private String access_token;
	private String userId;

	public BOCOPOAuthInfo(String access_token, String userId) {
		this.access_token = access_token;
		this.userId = userId;
	}

	public String getAccess_token() {
		return access_token;
	}

	public String getUserId() {
		return userId;
	}
}
