// Stand-in for xUtils 2.x, not the library: RequestCallBack under the name the app's code uses (http.a.d).
// com.lidroid.xutils.http.HttpHandler calls these on the main thread.
package com.lidroid.xutils.http.a;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.e;

public abstract class d<T> {

	/** onLoading(total, current, isUploading) */
	public void a(long total, long current, boolean isUploading) {
	}

	/** onSuccess(ResponseInfo) */
	public abstract void a(e<T> responseInfo);

	/** onFailure(HttpException, String) */
	public abstract void a(HttpException error, String msg);
}
