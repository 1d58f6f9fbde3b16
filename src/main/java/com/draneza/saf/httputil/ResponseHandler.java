/*
 * Delivers a mock reply for postForm calls that skip the network: cancels the owner's dialog if it
 * is showing, builds a response for the bundle's url entry with status code 00, logs it, and
 * passes it with status 0 to msg.obj as a ResponseCallback.
 */
package com.draneza.saf.httputil;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.draneza.hospitalapp.mock.MockResponses;
import com.draneza.saf.callback.ResponseCallback;
import com.draneza.saf.log.Logger2;

class ResponseHandler extends Handler {
	
	final RequestDialogHelper owner;

	ResponseHandler(RequestDialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
			owner.progressDialog.cancel();
		}
		
		Bundle b = msg.getData();
        String className = b.getString("url");
        String response = MockResponses.buildResponse("00", className);
		Logger2.infoSaf("请求状态：" + 0);
		
		Logger2.infoSaf("入口名称: " + className);
		Logger2.infoSaf("返回报文: " + response);
		
		((ResponseCallback) msg.obj).callback(0, className, response);
	}
}
