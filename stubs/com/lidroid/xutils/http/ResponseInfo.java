// Stand-in for xUtils 2.x, not the library: ResponseInfo, the member the app reads.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

	public T result;
}
