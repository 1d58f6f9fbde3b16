/*
 * Application object that sets up and hands out app-wide services: an HTTP session factory, a
 * keyed cache of HttpRequester objects, xUtils database, HTTP and bitmap helpers, a Handler, and
 * flags for network and login state. onCreate creates the cache map, config, handler, database and
 * helpers, so those service getters return null until it has run. The request cache is shared
 * between threads under a read-write lock. The object is also the default uncaught-exception
 * handler, logging everyone out and ending the process on any crash.
 */
package com.draneza.saf.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.saf.data.store.DataStore;
import com.draneza.saf.httputil.HttpRequester;
import com.draneza.saf.httputil.HttpSessionFactory;
import com.draneza.saf.log.DbHelper;
import com.draneza.saf.log.Logger2;
import com.draneza.saf.utils.AppUtils;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AppBean extends Application implements Thread.UncaughtExceptionHandler {

	/**
	 * Created in onCreate; the cache methods below reach it only while holding a lock from rwLock.
	 */
	public HashMap<String, HttpRequester> cachedRequests;

	/**
	 * The read lock lets lookups run concurrently, while the write lock makes put, remove and
	 * clear exclusive of each other and of reads.
	 */
	private ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

	private final Lock readLock = rwLock.readLock();

	private final Lock writeLock = rwLock.writeLock();

	// 全局变量
	private boolean networkAvailable = false; // 网络是否可用，RequestDialogHelper 据此决定是否发送请求
	private boolean login = false;

	private Session appConfig;
	private UserInfo userInfo;
	private com.lidroid.xutils.DbUtils dbManager;
	private com.lidroid.xutils.HttpUtils httpUtils;
	private com.lidroid.xutils.BitmapUtils imageLoader;
	private Handler handler;
	private DataStore dataStore = new DataStore(); // 数据操作类

	// 网络是否可用（由 NetworkReceiver 按网络状态设置）
	public boolean isNetworkAvailable() {
		return networkAvailable;
	}

	public void setNetworkAvailable(boolean networkAvailable) {
		this.networkAvailable = networkAvailable;
	}

	// 是否已登录
	public boolean isLogin() {
		return login;
	}

	public void setLogin(boolean login) {
		this.login = login;
	}

	// 应用程序配置
	public Session getAppConfig() {
		return appConfig;
	}

	// 用户信息
	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	// 数据库操作
	public com.lidroid.xutils.DbUtils getDbManager() {
		return dbManager;
	}

	// httpUtils
	public com.lidroid.xutils.HttpUtils getHttpUtils() {
		return httpUtils;
	}

	// imageLoader
	public com.lidroid.xutils.BitmapUtils getImageLoader() {
		return imageLoader;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public static boolean debugMode = false;

	/**
	 * Creates the factory lazily if onCreate has not set it yet, then asks it for a new requester
	 * with argument 1 on every call.
	 */
	public HttpRequester getHttpRequest() {
		if (httpUtil != null) {
			return httpUtil.createRequest(1);
		}
		httpUtil = new HttpSessionFactory();
		return httpUtil.createRequest(1);
	}

	/**
	 * Returns null both for an absent key and when the lookup throws, for example if called before
	 * onCreate has created the map.
	 */
	public HttpRequester getCachedRequest(String key) {
		// 读锁
		readLock.lock();
		try {
			return cachedRequests.get(key);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			readLock.unlock();
		}
		return null;
	}

	/**
	 * A second put with the same key replaces the earlier requester.
	 */
	public void cacheRequest(String key, HttpRequester requester) {
		// 写锁
		writeLock.lock();
		try {
			cachedRequests.put(key, requester);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			writeLock.unlock();
		}
	}

	public void clearCachedRequests() {
		// 写锁
		writeLock.lock();
		try {
			cachedRequests.clear();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			writeLock.unlock();
		}
	}

	public void removeCachedRequest(String uuid) {
		// 写锁
		writeLock.lock();
		try {
			cachedRequests.remove(uuid);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			writeLock.unlock();
		}
	}

	private HttpSessionFactory httpUtil;
	/**
	 * Built at construction with this Application so the receiver can update it, but only
	 * registered in onCreate.
	 */
	private BroadcastReceiver connectivityReceiver = new NetworkReceiver(this);

	@Override
	public void onCreate() {
		super.onCreate();
		// Installed first so that a crash anywhere later in startup already reaches
		// uncaughtException.
		Thread.setDefaultUncaughtExceptionHandler(this);
		httpUtil = new HttpSessionFactory();
		cachedRequests = new HashMap<String, HttpRequester>();
		// init 数据
		appConfig = Session.getInstance();
		setHandler(AppUtils.createHandler(this));
		// 监听网络状态变化
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(connectivityReceiver, filter);
		// 启动时先按当前网络状态处理一次
		connectivityReceiver.onReceive(this, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// 创建sqlite数据
		dbManager = com.lidroid.xutils.DbUtils.create(this, "project.db");
		dbManager.configDebug(true);
		dbManager.configAllowTransaction(true);
		// 创建httpUtils
		httpUtils = new com.lidroid.xutils.HttpUtils();
		// 60000 ms, i.e. a 60 second timeout.
		httpUtils.configTimeout(60000);
		// 创建图片加载工具
		imageLoader = DbHelper.getBitmapUtils(this);
		imageLoader.configDefaultLoadingImage(R.drawable.ic_launcher);// 正在加载的默认图片
		imageLoader.configDefaultLoadFailedImage(R.drawable.ic_launcher);// 加载失败的默认图片
		// RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888, halving the memory of
		// decoded bitmaps.
		imageLoader.configDefaultBitmapConfig(Bitmap.Config.RGB_565);// 使用RGB_565颜色格式
	}

	/**
	 * The process is terminated by its own pid, so the platform's default crash handling never
	 * runs.
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Logger2.infoSaf("uncaughtException");
		// 退出登录
		AppManager.logoutAll();
		// 退出app
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

}
