// Stand-in for the bank sign-in SDK (com.welmenix.draneza.sdk), not the SDK: names as the app's code uses them.
package com.welmenix.draneza.sdk.api.bean;

/** Base type of what ResponseListener.onComplete receives. */
public class ResponseBean {
}
