// Stand-in for the bank sign-in SDK (com.welmenix.draneza.sdk), not the SDK: names as the app's code uses them.
package com.welmenix.draneza.sdk.api.bean.oauth;

/** Gson target of OauthParse (only @Expose fields are filled); no field of it is read. */
public class OAuthResponseInfo {
}
