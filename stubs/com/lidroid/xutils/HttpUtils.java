// Stand-in for xUtils 2.x, not the library: HttpUtils, the members the app calls.
// Requests go through org.apache.http's DefaultHttpClient on a background thread; the callbacks come on
// the main looper (see com.lidroid.xutils.http.HttpHandler).
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class HttpUtils {

	private int timeout = 15000;

	public HttpUtils() {
	}

	/** Connection and socket timeout in milliseconds. */
	public HttpUtils configTimeout(int timeout) {
		this.timeout = timeout;
		return this;
	}

	/** The response body as a String. */
	public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
		HttpUriRequest request;
		try {
			if (method == HttpRequest.HttpMethod.POST) {
				HttpPost post = new HttpPost(url);
				if (params != null) {
					post.setEntity(new UrlEncodedFormEntity(params.bodyParams, "UTF-8"));
				}
				request = post;
			} else {
				if (params != null && !params.bodyParams.isEmpty()) {
					url += (url.contains("?") ? "&" : "?") + URLEncodedUtils.format(params.bodyParams, "UTF-8");
				}
				request = new HttpGet(url);
			}
		} catch (UnsupportedEncodingException ex) {
			throw new RuntimeException(ex);
		}
		return start(request, null, callBack);
	}

	/**
	 * Saves the body to target.
	 * This stand-in always downloads the whole file to target; autoResume and autoRename are not used.
	 */
	public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
			RequestCallBack<File> callBack) {
		return start(new HttpGet(url), target, callBack);
	}

	private <T> HttpHandler<T> start(HttpUriRequest request, String target, RequestCallBack<T> callBack) {
		HttpParams httpParams = new BasicHttpParams();
		httpParams.setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, timeout);
		httpParams.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, timeout);
		HttpHandler<T> handler = new HttpHandler<T>(new DefaultHttpClient(httpParams), request, target, callBack);
		new Thread(handler).start();
		return handler;
	}
}
