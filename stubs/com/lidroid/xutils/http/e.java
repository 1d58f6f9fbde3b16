// Stand-in for xUtils 2.x, not the library: ResponseInfo under the name the app's code uses (http.e); field a is the result.
package com.lidroid.xutils.http;

public class e<T> {

	/** ResponseInfo.result */
	public T a;
}
