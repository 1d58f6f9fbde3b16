/*
 * Runs on the looper of the thread that created the ImageLoader and receives each Result posted by
 * ImageLoadTask. The URL is always removed from the pending requests, but decoding, caching and
 * the callback happen only when content is non-null. A failed download therefore never calls the
 * callback a second time.
 */
package com.draneza.saf.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.draneza.saf.javabean.Result;

class ImageHandler extends Handler {

	final ImageLoader loader;
	
	ImageHandler(ImageLoader loader){
		this.loader = loader;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		Result result = (Result) msg.obj;
		String url=result.getUrl();
		// 请求已结束，从待处理请求中移除
		loader.appBean.removeCachedRequest(url);				
		Object object = result.getContent();
		if (object != null)
		{
			byte[] content = (byte[]) object;
			// decodeBitmap may return null; saveBitmap then skips caching, but the callback still
			// receives the null bitmap.
			Bitmap bitmap = BitmapUtils.decodeBitmap(content);						
			loader.saveBitmap(url, bitmap);

			result.getCallback()
					.ImageLoaded(bitmap,url);
		}
	}
}
