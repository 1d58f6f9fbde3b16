/*
 * Bundles the outcome of a request: the returned content as an untyped Object, the URL it came
 * from, the HttpRequester that made it and, optionally, an ImageLoadCallback to notify. The
 * three-argument constructor leaves the callback null, so readers of getCallback must allow for
 * that or set one with setCallback.
 */
package com.draneza.saf.javabean;

import com.draneza.saf.callback.ImageLoadCallback;
import com.draneza.saf.httputil.HttpRequester;

public class Result  {

	private Object content;
	private ImageLoadCallback callback;
	private String url;
	private HttpRequester machine;

	public Result(Object content, String url, HttpRequester machine) {
		this.content = content;
		this.url = url;
		this.machine = machine;
	}

	public Result(Object content, String url, HttpRequester machine,
			ImageLoadCallback callback) {
		super();
		this.callback = callback;
		this.content = content;
		this.url = url;
		this.machine = machine;
	}

	public ImageLoadCallback getCallback() {
		return callback;
	}

	public Object getContent() {
		return content;
	}

	public HttpRequester getMachine() {
		return machine;
	}

	public String getUrl() {
		return url;
	}

	public void setCallback(ImageLoadCallback callback) {
		this.callback = callback;
	}

	public void setContent(Object content) {
		this.content = content;
	}

	public void setMachine(HttpRequester machine) {
		this.machine = machine;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
