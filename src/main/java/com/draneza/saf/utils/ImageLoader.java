/*
 * Caches images in two memory tiers with a disk fallback and downloads in the background.
 * loadBitmap looks first in a 5-entry access-ordered map, then in a soft-reference map filled by
 * evictions from that map, then in a file named after the URL's last path segment. On a miss in
 * async mode, display records the URL in appBean's pending requests and queues an ImageLoadTask on
 * a shared 10-thread pool. ImageHandler later decodes the bytes, calls saveBitmap to store them in
 * memory and as a PNG file, then calls the callback. A read/write lock guards access to the
 * caches.
 */
package com.draneza.saf.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;

import com.draneza.saf.base.AppBean;
import com.draneza.saf.callback.ImageLoadCallback;
import com.draneza.saf.constant.ApiPaths;
import com.draneza.saf.httputil.HttpRequester;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ImageLoader
{
	private static ImageLoader instance;
	AppBean appBean;
	
	public ImageLoader(AppBean appBean)
	{
		this.appBean = appBean;
	}
	
	/**
	 * Creates the shared instance on the first call; any appBean passed on later calls is ignored.
	 */
	public static ImageLoader getInstance(AppBean appBean)
	{
		if (instance == null)
		{			
			instance=new ImageLoader(appBean);
			return instance;
		}else
		{
			return instance;
		}
	}

	private static final int THREAD_COUNT=10;
	/**
	 * Static, so every loader shares the same ten worker threads, and tasks beyond ten wait in the
	 * executor's queue.
	 */
	private static ExecutorService executor=Executors.newFixedThreadPool(THREAD_COUNT);
	

	private ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
	private final Lock readLock = rwLock.readLock();
	private final Lock writeLock = rwLock.writeLock();
	
	/**
	 * The third constructor argument, true, selects access order, so get moves an entry to the end
	 * and the eldest entry is the least recently used one.
	 */
	private HashMap<String, Bitmap> memoryCache = new LinkedHashMap<String, Bitmap>(5, 0.75f, true)
			{
				private static final long serialVersionUID = 1L;
				@Override
				protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest)
				{
					//最少使用置换
						if (size() > 5) {
							// When a put grows the map past 5 entries, the least recently used
							// bitmap is moved into softCache before it is dropped, so it stays
							// findable until the garbage collector clears it.
							softCache.put(eldest.getKey(), new SoftReference<Bitmap>(eldest
									.getValue()));
							return true;
						}else {
							return false;
						}
				}
			};
	
	/**
	 * Holds evicted bitmaps by soft reference; it is written during memoryCache puts and read in
	 * loadBitmap.
	 */
	ConcurrentHashMap<String, SoftReference<Bitmap>> softCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(5);
	
	private Bitmap getFromSoftCache(String url) {
		SoftReference<Bitmap> r = softCache.get(url);
		Bitmap bitmap = null;
		if (r != null) {
			bitmap = r.get();
			// A cleared reference means the bitmap was collected, so the stale entry is removed
			// and null is returned.
			if (bitmap == null) {
				softCache.remove(url);
			}
		}
		return bitmap;
	}
	
	private Bitmap getFromMemoryCache(String url) {
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap!=null)
		{
			// Removing and putting back places the entry at the most recently used end of the map.
			memoryCache.remove(url);
			memoryCache.put(url, bitmap);
		}
		return bitmap;
	}
	
	public Bitmap loadBitmap(String url)
	{
		Bitmap bitmap = null;
		readLock.lock();
		try
		{
			bitmap = getFromMemoryCache(url);
			if (bitmap != null)
			{
				return bitmap;
			}
			bitmap = getFromSoftCache(url);
			if (bitmap != null)
			{
				return bitmap;
			}
			//if SD Card is mounted
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				//get the filename of url
				String name=url.substring(url.lastIndexOf("/")+1,url.length());
				// The file name is the text after the last slash, so "a/b/c.png" gives "c.png",
				// and URLs that end in the same name share one file.
				File file= new File(ApiPaths.externalStorageDir+name);
				// A missing file leaves bitmap null, which display treats as a miss.
				if(file.exists())
				{
					FileInputStream fis = new FileInputStream(file);
					try
					{
						bitmap=BitmapFactory.decodeStream(fis);
					} finally
					{
						fis.close();
					}
				}
			}
		} catch (Exception e)
		{
			// ignore
		} finally
		{			
			// The read lock is released before the write lock is taken, because a
			// ReentrantReadWriteLock cannot upgrade a held read lock. The result, null on a miss,
			// is then put into memoryCache.
			readLock.unlock();
			writeLock.lock();
			memoryCache.put(url, bitmap);
			writeLock.unlock();
		}
		return bitmap;
	}
	
	/**
	 * delete all cached images from sdcard
	 */
	public void clearDiskCache(){
		//if SD Card is mounted
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
		// The whole cache directory is deleted only when external storage is mounted and the
		// directory exists.
		File externalStorage = new File(ApiPaths.externalStorageDir);	
		if(externalStorage.exists())
			FileUtils.deleteDirectory(ApiPaths.externalStorageDir);
		}		
	}
	
	public void saveBitmap(String url, Bitmap bitmap)
	{
		// A null bitmap or URL returns at once, so a failed decode is never cached.
		if (bitmap == null || url==null)
		{
			return;
		}
		
		writeLock.lock();
		try
		{
			memoryCache.put(url, bitmap);
			//if SD Card is mounted
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				String name=url.substring(url.lastIndexOf("/")+1,url.length());
				File externalStorage = new File(ApiPaths.externalStorageDir);				
				if(!externalStorage.exists()){
					externalStorage.mkdir();
				}				
				File file= new File(ApiPaths.externalStorageDir+name);
				// An existing file is left unchanged and only logged, so the first disk copy of a
				// name is kept.
				if(file.exists())
					LogHelper.logOrToast(appBean,LogHelper.LEVEL_LOG,"s", "文件存在");
				else
				{
					BufferedOutputStream bos=null;
					try
					{
						bos = new BufferedOutputStream(new FileOutputStream(file));
						bos.write(BitmapUtils.encodePng(bitmap));
						bos.flush();
					} catch (Exception e)
					{
						// A partly written file is deleted so that a later loadBitmap does not
						// decode a truncated image.
						file.delete();
					}finally {
						if(bos!=null)
							bos.close();
					}					
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			writeLock.unlock();
		}
	}
	
	/**
	 * Built with the default Handler constructor, so results are delivered on the looper of the
	 * thread that constructs this loader.
	 */
	final Handler handler = new ImageHandler(this); 
	
	public void display(String url, ImageLoadCallback callback,Boolean sync)
	{
		Bitmap bitmap = loadBitmap(url);
		//如果同步则直接载入
		if (sync==true) {
			// In sync mode the callback gets whatever loadBitmap found, possibly null, and no
			// download starts.
			callback.ImageLoaded(bitmap,url);
		} else {
		if (bitmap == null)
		{
			// On a miss the callback is called with null first, and ImageHandler calls it again
			// once the download has been decoded.
			callback.ImageLoaded(bitmap,url);
			// Keying the pending requests by URL stops a second download from being queued for a
			// URL already in flight; ImageHandler removes the key when the result arrives.
			if (!appBean.cachedRequests.containsKey(url))
			{
				HttpRequester request = appBean.getHttpRequest();
				appBean.cacheRequest(url, request);
				executor.execute(new ImageLoadTask(this, url, callback, request));
			}
		} else {
			callback.ImageLoaded(bitmap,url);
		}
		}
	}
	
	public void removeBitmap(String url)
	{
		writeLock.lock();
		try
		{
			// Removes the bitmap from the first cache that holds it and recycles it, so no view
			// may draw that bitmap afterwards.
			Bitmap bitmap = getFromMemoryCache(url);
			if (bitmap != null)
			{
				memoryCache.remove(url);
				bitmap.recycle();
				return;
			}
			bitmap = getFromSoftCache(url);
			if (bitmap != null)
			{
				softCache.remove(url);
				bitmap.recycle();
				return;
			}
		} catch (Exception e)
		{
			// ignore
		} finally
		{
			writeLock.unlock();
		}
	}
}
