// Stand-in for the bank sign-in SDK (com.welmenix.draneza.sdk), not the SDK: names as the app's code uses them.
package com.welmenix.draneza.sdk.api.event;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public interface ResponseListener {

	void onCancel();

	void onComplete(ResponseBean response);

	void onError(Error error);

	void onException(Exception exception);
}
