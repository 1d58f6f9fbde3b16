// Stand-in for xUtils 2.x, not the library: HttpHandler, the members the app calls.
// It runs one request of com.lidroid.xutils.HttpUtils, with a client of its own, on its own thread and posts the
// RequestCallBack's calls to the main looper: the body as a String, or, when a target path is given,
// saved to that file.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class HttpHandler<T> implements Runnable {

	private final HttpClient client;
	private final HttpUriRequest request;
	private final String target;
	private final RequestCallBack<T> callBack;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private volatile boolean cancelled;

	public HttpHandler(HttpClient client, HttpUriRequest request, String target, RequestCallBack<T> callBack) {
		this.client = client;
		this.request = request;
		this.target = target;
		this.callBack = callBack;
	}

	/**
	 * Cancelling here silences every later callback, whereas xUtils reports a cancel through
	 * onCancelled, which this stub never calls.
	 */
	public void cancel() {
		cancelled = true;
		request.abort();
	}

	/**
	 * Unlike xUtils, no onStart callback comes before the request; the callback gets only
	 * onLoading, while saving to a file, then onSuccess or onFailure.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void run() {
		try {
			HttpResponse response = client.execute(request);
			int status = response.getStatusLine().getStatusCode();
			if (status >= 300) {
				fail(new HttpException(status + " " + response.getStatusLine().getReasonPhrase()),
						response.getStatusLine().getReasonPhrase());
				return;
			}
			HttpEntity entity = response.getEntity();
			final ResponseInfo<T> info = new ResponseInfo<T>();
			info.result = (T) (target == null ? EntityUtils.toString(entity, "UTF-8") : save(entity));
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (!cancelled) {
						callBack.onSuccess(info);
					}
				}
			});
		} catch (Exception ex) {
			fail(new HttpException(ex), ex.getMessage());
		} finally {
			client.getConnectionManager().shutdown();
		}
	}

	private File save(HttpEntity entity) throws Exception {
		final long total = entity.getContentLength();
		File file = new File(target);
		InputStream in = entity.getContent();
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[8192];
			long current = 0;
			int n;
			while (!cancelled && (n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				current += n;
				final long done = current;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (!cancelled) {
							callBack.onLoading(total, done, false);
						}
					}
				});
			}
		} finally {
			out.close();
			in.close();
		}
		return file;
	}

	private void fail(final HttpException error, final String msg) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!cancelled) {
					callBack.onFailure(error, msg);
				}
			}
		});
	}
}
