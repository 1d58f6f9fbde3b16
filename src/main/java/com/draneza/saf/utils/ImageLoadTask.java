/*
 * Downloads one image on an executor thread. It fetches the URL's bytes through the given
 * HttpRequester, then posts a Result with the bytes, URL, requester and callback to the loader's
 * handler. Any exception posts the same Result with null content, so ImageHandler still clears the
 * pending request.
 */
package com.draneza.saf.utils;

import android.os.Message;

import com.draneza.saf.callback.ImageLoadCallback;
import com.draneza.saf.httputil.HttpRequester;
import com.draneza.saf.javabean.Result;

class ImageLoadTask implements Runnable{

	final ImageLoader loader;
	private ImageLoadCallback callback;
	private HttpRequester httpClient;
	private String url;
	public ImageLoadTask(ImageLoader loader,String url,ImageLoadCallback callback,HttpRequester httpClient)
	{
		this.loader=loader;
		this.callback=callback;
		this.httpClient=httpClient;
		this.url=url;
	}
	
	@Override
	public void run() {
		try
		{
			// A blocking network call; the loader's appBean goes along as the context for the
			// request.
			byte[] content = httpClient.postForBytes(url,loader.appBean);
			Message msg = Message.obtain();
			msg.obj = new Result(content, url, httpClient, callback);
			loader.handler.sendMessage(msg);
		} catch (Exception ex)
		{			
			Message msg = new Message();
			msg.obj = new Result(null,url, httpClient,callback);
			loader.handler.sendMessage(msg);	
		}
	}

}
