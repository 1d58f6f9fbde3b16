/*
 * Startup screen that checks for a newer app version and then routes the user onward. onCreate
 * records screen metrics and prepares the downloader. The first onResume posts a version request
 * to getAppUpdate.php, and its reply in callback either shows an update dialog or calls jump.
 * Dialog buttons are separate listener classes that start an APK download, with ProgressHandler
 * drawing progress and callbackBigFile launching the installer. jump saves login and device-id
 * state in the "userinfo" preferences and posts a delayed message to StartHandler, which opens the
 * next screen. These helper classes read and write this activity's package-private fields
 * directly.
 */
package com.draneza.hospitalapp.activity.start;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.saf.callback.ResponseCallback;
import com.draneza.saf.constant.AppConfig2;
import com.draneza.saf.constant.ServerConfig;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.log.Logger2;
import com.draneza.saf.httputil.RequestDialogHelper;
import com.draneza.saf.utils.ConvertUtils;
import com.draneza.saf.utils.FileSizeLimits;
import com.draneza.saf.utils.ImeiHelper;
import com.draneza.saf.utils.LoginManager;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 程序启动Loading动画界面
 * <br/>版本检测
 * <br/>登录状态及是否需要手势密码
 */
@SuppressLint("HandlerLeak")
public class LoadingActivity extends FormsActivity implements ResponseCallback {

	Handler downloadHandler = new ProgressHandler(this);// 大文件下载,处理进度条的handler
	RequestDialogHelper downloader;// 大文件下载接口
	Context context;// 当前界面
	private Dialog dialog;// 版本更新提示dialog
	ProgressDialog progressDialog3;// 版本更新进度条
	/**
	 * ProgressHandler clears this when it creates progressDialog3. Both exit paths of
	 * callbackBigFile set it back to true, so the next download gets a fresh dialog.
	 */
	boolean needShowProgress = true;// 判断进度条为第一次初始化还是更新判断
	SharedPreferences prefs;
	/**
	 * False until the first onResume. That call starts the version check, and every later resume
	 * may call jump.
	 */
	private boolean resumed = false;

	@ViewInject(R.id.pbLoad)
	ProgressBar progressBar;

	/**
	 * jump posts message 0 or 1 here after 1000 ms. StartHandler handles it on the main thread.
	 */
	private Handler jumpHandler = new StartHandler(this);

	/**
	 * Finishes startup. It copies login data from the intent into preferences, or else restores
	 * the user id and access token from preferences into appCore. Then it sets AppConfig2.token to
	 * the stored or device IMEI. On the first launch it posts message 0 for the guide screen,
	 * otherwise message 1. Every failure path and onResume can reach this method.
	 */
	public void jump() {
		prefs = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = this.prefs.edit();
		// saveLoginState returns false when the intent lacks either extra. Only then are the saved
		// values loaded into appCore.
		if(!saveLoginState(editor)){
			appCore.setUserId(prefs.getString("user_id", null));
			appCore.setAccessToken(prefs.getString("access_token", null));
		}
		ImeiHelper helper = new ImeiHelper(this);
		String defaultImei = helper.getImei();
		// "first" defaults to true and is written false here, so only the first call on a fresh
		// install takes this branch.
		if (prefs.getBoolean("first", true)) {
			editor.putBoolean("first", false);
			AppConfig2.token = defaultImei;// 取出默认的imei
			editor.putString("imei", defaultImei);// 把默认的imei保存起来
			editor.commit();
			jumpHandler.sendEmptyMessageDelayed(0, 1000);
		} else {
			// Falls back to the device IMEI when none is stored, and writes the value back so
			// later launches read the same one.
			String imei = prefs.getString("imei", defaultImei);
			AppConfig2.token = imei;
			editor.putString("imei", imei);
			editor.commit();
			jumpHandler.sendEmptyMessageDelayed(1, 1000);
		}
	}

	
	
	/**
	 * Filled by onSuccess from the /version.do reply and read by showUpdatePrompt. hasUpdate and
	 * forceUpdate count only when equal to "1".
	 */
	private String latestVersion = null;
	String hasUpdate = null;
	String forceUpdate = null;
	String downloadUrl = null;
	private String updateContent = null;

	/**
	 * When hasUpdate is "1", builds a three-button prompt and adds a warning to the title if
	 * forceUpdate is also "1". Any other value goes straight to jump.
	 */
	private void showUpdatePrompt() {
		if ("1".equals(hasUpdate)) {
			StringBuffer title = new StringBuffer();
			title.append("当前版本:");
			title.append(AppConfig2.version);
			title.append(", 发现新版本:");
			title.append(latestVersion);
			if ("1".equals(forceUpdate))
				title.append(", 如不更新可能会造成客户端无法使用");
			dialog = new AlertDialog.Builder(this)
					.setTitle(title.toString())
					.setMessage("更新内容：\n" + updateContent)
					.setPositiveButton("自动更新", new AutoUpdateListener(this))
					.setNeutralButton("手动更新", new ManualUpdateListener(this))
					.setNegativeButton("暂不更新", new LaterUpdateListener(this))
					.create();
			// Tapping outside does not dismiss the prompt, so the user has to answer through the
			// buttons.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		} else {
			jump();
		}
	}

	/**
	 * Handles the getAppUpdate.php reply. Token 0 with non-empty data is parsed as a string map. A
	 * non-empty msgcde ends the check and continues startup. Otherwise the four values are stored,
	 * and isUpdate decides between the dialog and jump. A parse exception, a nonzero token or
	 * empty data also leads to jump.
	 */
	@Override
	public void callback(Integer token, String interfacePath, String data) {
		progressBar.setVisibility(View.GONE);
		if (token == 0 && data != null && !"".equals(data)) {
			if (interfacePath.contains("/getAppUpdate.php")) {
				try {
					Map<String, String> map = JsonParser.parseStringMap(data);
					if (!TextUtils.isEmpty(map.get("msgcde"))) {
						StringBuilder sb = new StringBuilder();
						sb.append(map.get("rtnmsg"));
						sb.toString();
						jump();
						return;
					}
					// Appending to a StringBuilder turns a missing key into the text "null". For
					// the version, isUpdate("null") then throws NumberFormatException, and the
					// catch below continues startup.
					needUpdate = new StringBuilder().append(map.get("need_update")).toString();
					appUrl = new StringBuilder().append(map.get("appurl")).toString();
					remoteVersion = new StringBuilder().append(map.get("version")).toString();
					newFeatures = new StringBuilder().append(map.get("new_function")).toString();
					Logger2.infoSaf("need_update: " + needUpdate + "; version:"
							+ remoteVersion + "; appurl:" + appUrl
							+ "; new_function: " + newFeatures);
					if (isUpdate(AppConfig2.version, remoteVersion)) {
						showNewVersionDialog();
					} else {
						Logger2.infoSaf("最新版本");
						jump();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Logger2.infoSaf("版本检测失败");
					jump();
				}
			}
		} else {
			Logger2.infoSaf("版本检测失败");
			jump();
		}
	}

	/**
	 * Called when a large-file download ends, with statusCode 0 meaning success. Only paths equal
	 * to downloadUrl or appUrl are handled. The APK is then looked up at the path the listeners
	 * wrote to and handed to the package installer through an ACTION_VIEW intent with the APK MIME
	 * type.
	 */
	@Override
	public void callbackBigFile(Integer statusCode, String interfacePath) {
		// 下载完成后自动安装
		if (statusCode == 0) {
			if (interfacePath.equals(downloadUrl)
					|| interfacePath.equals(appUrl)) {
				if (progressDialog3 != null)
					progressDialog3.dismiss();
				needShowProgress = true;// 下次下载时重新创建进度条
				File programFile = new File(Environment
						.getExternalStorageDirectory() + "/draneza/",
						"HospitalApp.apk");
				// A missing file after a reported success is treated like a failed download: the
				// user sees a toast and startup continues.
				if (!programFile.exists()) {
					Toast.makeText(context, "文件下载失败，请稍后重试。", Toast.LENGTH_LONG)
							.show();
					jump();
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// The installer runs as a separate activity and this one stays open. When the
					// user returns, onResume calls jump if no dialog is showing.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setDataAndType(Uri.fromFile(programFile),
							"application/vnd.android.package-archive");
					startActivity(intent);
				}

			}
		} else {
			if (progressDialog3 != null)
				progressDialog3.dismiss();
			needShowProgress = true;// 下次下载时重新创建进度条
			Toast.makeText(context, "文件下载失败，请稍后重试。", Toast.LENGTH_LONG)
					.show();
			jump();
		}
	}

	/**
	 * Called from onCreate. It logs in from the intent, or refreshes user info if that fails. It
	 * also sets context and creates the downloader, both of which the update listeners and toasts
	 * rely on.
	 */
	public void initData() {
		if (LoginManager.loginFromIntent((Context) this) == false) {
			LoginManager.refreshUserInfo(this);
		}
		context = this;
		downloader = new RequestDialogHelper(app, this);
		FileSizeLimits.init(this);		
	}

	
	
	
	
	String newFeatures;
	private String needUpdate;
	private String remoteVersion;
	
	/**
	 * Shown when isUpdate reports a newer remote version. If needUpdate is "1", the only button
	 * downloads. Any other value adds a postpone button that calls jump. setCancelable(false) also
	 * blocks the back key, so a button is the only way out.
	 */
	private void showNewVersionDialog(){
			if("1".equals(needUpdate)){
			dialog = new AlertDialog.Builder(this)
		      .setTitle("发现新版本")
		      .setMessage(newFeatures)
		      .setPositiveButton("更新", new ForceUpdateListener(this))
		      .create();
		    dialog.setCanceledOnTouchOutside(false);
		    dialog.setCancelable(false);
		    dialog.show();
		}else{
			dialog = new AlertDialog.Builder(this)
		      .setTitle("发现新版本")
		      .setMessage(newFeatures)
		      .setPositiveButton("以后再说", new LaterUpdateListener(this))
		      .setNeutralButton("立即更新", new InstantUpdateListener(this))
		      .create();
		    dialog.setCanceledOnTouchOutside(false);
		    dialog.setCancelable(false);
		    dialog.show();
		}
	}

	String appUrl;// appurl

	/**
	 * Compares dotted version strings part by part as integers, treating missing parts as 0. It
	 * returns true only when the second version is greater. For 1.2 against 1.10, the parts
	 * compare 1=1, then 10>2, giving true. For 1.2 against 1.2.0 all parts match, giving false. A
	 * non-numeric part throws NumberFormatException.
	 */
	public Boolean isUpdate(String versionName, String newversionName) {
		Logger2.infoSaf(versionName + "; " + newversionName);
		String[] local = versionName.split("\\.");
		String[] current = newversionName.split("\\.");
		for (int i = 0; i < Math.max(local.length, current.length); i++) {
			int l = i < local.length ? Integer.parseInt(local[i]) : 0;
			int c = i < current.length ? Integer.parseInt(current[i]) : 0;
			if (c != l)
				return c > l;
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Stores screen density and pixel size in static ConvertUtils fields before initData runs.
		ConvertUtils.density = dm.density;
		ConvertUtils.scaledDensity = dm.scaledDensity;
		ConvertUtils.defaultIntA = dm.widthPixels;
		ConvertUtils.defaultIntB = dm.heightPixels;
		initData();
	}

	/**
	 * Continues startup only for failures whose url argument is "/version.do". Other requests are
	 * left to the superclass.
	 */
	@Override
	public void onException(String statusCode, String url, String errorCode,
			String errorMessage) {
		super.onException(statusCode, url, errorCode, errorMessage);
		if (url.equals("/version.do")) {
			Logger2.debug("onException: 版本检测失败");
			jump();
		}
	}

	@Override
	public void onFailure(String statusCode, String message) {
		super.onFailure(statusCode, message);
		if (statusCode.equals("/version.do")) {
			Logger2.debug("onFailure: 版本检测失败");
			jump();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to the screen, for example from the installer, restarts navigation unless the
		// update prompt or the progress dialog is still showing.
		if (resumed) {
			if ((dialog == null || !dialog.isShowing())
					&& (progressDialog3 == null || !progressDialog3
							.isShowing())) {
				jump();
			}
		} else {
			resumed = true;
			// The version check starts on the first resume rather than in onCreate. Its reply
			// arrives in callback with token 0.
			requestCheckVersionByBOC();
		}
	}

	/**
	 * Handles a reply whose first argument equals "/version.do". It parses the update fields and
	 * shows the prompt, and a parse exception continues startup instead.
	 */
	@Override
	public void onSuccess(String statusCode, String url, String data) {
		super.onSuccess(statusCode, url, data);
		if (statusCode.equals("/version.do")) {
			try {
				Map<String, Object> update = JsonParser.parseObjectMap(data);
				hasUpdate = ConvertUtils.toStringSafe(update.get("has"));
				forceUpdate = ConvertUtils.toStringSafe(update.get("force"));
				downloadUrl = ConvertUtils.toStringSafe(update.get("url"));
				latestVersion = ConvertUtils.toStringSafe(update.get("newVer"));
				updateContent = ConvertUtils.toStringSafe(update.get("content"));
				showUpdatePrompt();
			} catch (Exception e) {
				e.printStackTrace();
				Logger2.debug("onSuccess: 数据解析异常");
				jump();
			}
		}
	}

	/**
	 * Posts the client version and a transaction id to /version.do with request token 1.
	 */
	public void requestCheckVersion() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("txnId", "1COM000003"));
		params.add(new BasicNameValuePair("clientVersion", AppConfig2.version));
		params.add(new BasicNameValuePair("clientPrj", "Hospital"));
		sendPostRequest(params, this, "/version.do", 1);
	}

	/**
	 * Sends clientkey and appversion as JSON to getAppUpdate.php with token 0, the value callback
	 * checks. If serialization throws, jsonParams stays empty and no request is sent.
	 */
	public void requestCheckVersionByBOC() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("clientkey", "402");
		params.put("appversion", AppConfig2.version);
		String jsonParams = "";
		try {
			jsonParams = JsonParser.toJsonString(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (jsonParams != null && jsonParams.length() > 0) {
			sendPostJsonRequest(jsonParams, this, this,
					ServerConfig.interfaceUrl + "/getAppUpdate.php", 0);
		}
	}

	/**
	 * Used by jump. When the intent carries both the accesstoken and user extras, it clears
	 * appCore, stores the pair in preferences and appCore, marks the user logged in, commits and
	 * returns true. If either extra is missing, it changes nothing and returns false.
	 */
	private boolean saveLoginState(SharedPreferences.Editor editor) {
		Intent intent = getIntent();
		String access_token = intent.getStringExtra("accesstoken");
		String user_id = intent.getStringExtra("user");
		if(access_token!=null && user_id!=null){
			appCore.clear();
			editor.putString("access_token", access_token);
			editor.putString("user_id", user_id);
			appCore.setUserId(user_id);
			appCore.setAccessToken(access_token);
			editor.putBoolean("islogin", true);
			app.setLogin(true);
			editor.commit();
			return true;
		}else{
			return false;
		}
	}
}
