// Stand-in for xUtils 2.x, not the library: HttpException as the app's code uses it (failure cause handed to RequestCallBack).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	public HttpException(String detailMessage) {
		super(detailMessage);
	}

	public HttpException(Throwable throwable) {
		super(throwable);
	}
}
