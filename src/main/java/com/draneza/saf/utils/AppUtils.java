/*
 * Static helpers for the main thread, connectivity, the saved user and PDF downloads.
 * createHandler gives a Handler on the main looper, so messages posted to it run on the UI thread.
 * The first downloadFile starts a background task that writes to a fixed external-storage folder
 * and file name. The second downloadFile does the blocking HTTP transfer itself, reports progress
 * to the handler and ends with a status message.
 */
package com.draneza.saf.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;

import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.hospitalapp.util.UserPrefs;
import com.draneza.saf.httputil.HttpRequester;
import com.draneza.saf.httputil.HttpSessionFactory;

import java.io.File;

/**
 * 应用工具：主线程 Handler、网络状态、用户信息、文件下载
 */
public class AppUtils {

	/** PDF 文件的下载目录与文件名 */
	private static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory().toString()
			+ File.separator + "draneza" + File.separator;
	private static final String PDF_FILE_NAME = "myFile.pdf";

	public static Handler createHandler(Context context) {
		return new Handler(context.getMainLooper());
	}

	/**
	 * 当前是否有可用的网络连接
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both the manager and the active network can be missing, and either case counts as
		// offline.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 读取保存的用户信息
	 */
	public static UserInfo getUserInfo(Context context) {
		return UserPrefs.loadUserInfo(context.getSharedPreferences("userinfo", Context.MODE_PRIVATE));
	}

	/**
	 * 后台下载 PDF 文件，handler 收到进度，完成时收到 1000，失败时收到 -1
	 */
	public static void downloadFile(Context context, String url, Handler handler) {
		new FileDownloadTask(context, url, DOWNLOAD_DIR, PDF_FILE_NAME, handler).execute();
	}

	/**
	 * 下载文件到 dir/fileName（在后台线程调用），handler 收到进度，完成时收到 1000，失败时收到 -1
	 */
	public static void downloadFile(String url, String dir, String fileName, Handler handler) {
		HttpRequester requester = new HttpSessionFactory().createRequest(HttpSessionFactory.MODE_HTTP);
		requester.setProgressHandler(handler);
		// Starts at -1 so that an exception thrown by the requester still leads to the failure
		// message.
		int status = -1;
		try {
			status = requester.downloadFile(url, dir, fileName);
		} finally {
			// Runs in finally, so the handler always hears how the download ended, even when an
			// exception is still propagating. Only a requester status of 0 becomes 1000; any other
			// status becomes -1.
			handler.sendEmptyMessage(status == 0 ? 1000 : -1);
		}
	}
}
