/*
 * Keeps the user's login state in the "userinfo" SharedPreferences and in the shared Session, and
 * drives the external authorization API. authorize stores the callback in the static listener and
 * starts authorization. loginFromIntent saves a token taken from the launching intent. logout,
 * clearLoginState and refreshUserInfo rewrite or reload the stored keys and copy them into the
 * Session. Most entry points call initPrefs first because the static prefs, editor and Session
 * references start as null, and all of this state is shared by every caller.
 */
package com.draneza.saf.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Toast;

import com.welmenix.draneza.sdk.DRANEZAPayApi;
import com.welmenix.draneza.sdk.util.AccessTokenKeeper;
import com.welmenix.draneza.sdk.util.Oauth2AccessToken;
import com.draneza.hospitalapp.util.UserPrefs;
import com.draneza.saf.base.AppManager;
import com.draneza.saf.base.Session;
import com.draneza.saf.constant.ServerConfig;
import com.draneza.saf.log.Logger2;

/**
 * 提供用户登录的拦截处理
 * 
 */
public class LoginManager
{

	public static LoginCallback getListener()
	{
		return listener;
	}

	/**提供整个应用共用的容器
	 */
	static Session appInstance;
	/**
	 * prefs的编辑器
	 */
	static SharedPreferences.Editor prefsEditor;
	/**
	 * 存储用户登录状态的实体类
	 */
	static SharedPreferences prefs;
	
	private static VoidCallback sessionHolder;
	
	/**
	 * 用户登录状态监听器 该静态参数共用，需要注意线程安全
	 */
	static LoginCallback listener;

	/**
	 * 登录数据处理handler
	 */
	static Handler loginHandler = new LoginHandler();
	/**
	 * Built by loginFromIntent from the intent extras and then persisted through
	 * AccessTokenKeeper.
	 */
	private static Oauth2AccessToken accessToken = null;

	/**
	 * 显示退出登录确认对话框
	 * @param activity
	 */
	public static void showLogoutDialog(final Activity activity)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("提示");
		builder.setMessage("确定要退出登录吗？");
		builder.setPositiveButton("退出", new LogoutClickListener(activity));
		builder.setNegativeButton("取消", new DismissClickListener());
		// The dialog is shown only while the activity is not finishing, because a finishing
		// activity's window can no longer host it.
		if(!activity.isFinishing()) builder.show();
	}

	/**
	 * 打开登录界面
	 * @param activity
	 * @param listener
	 */
	public static void authorize(Activity activity,LoginCallback listener)
	{   
		//初始化参数
		initPrefs(activity);		
		// Replaces any listener set before; LoginHandler reports to whichever listener is current
		// when its message arrives.
		LoginManager.listener = listener;
		
		// openplatform
		DRANEZAPayApi api = DRANEZAPayApi.getInstance(activity, "YOUR_APP_ID", "YOUR_APP_SECRET");
		// The base address is a constant that contains "https", so only the port 443 branch runs.
		if ("https://openapi.boc.cn/".contains("https"))
			api.initURLIPPort(activity, "https://openapi.boc.cn/", 443, true, ServerConfig.registerUrl);
		else
			api.initURLIPPort(activity, "https://openapi.boc.cn/", 8080, true, ServerConfig.registerUrl);
		api.authorize(activity, new LoginResponseListener(activity));
	}

	
	/**
	 * 
	 * @param activity
	 * @param message
	 */
	public static void logoutWithToast(Activity activity,String message)
	{
		Session.getInstance(); 	
		
		// Preferences, Session and authorization are cleared before the toast is shown;
		// AppManager.finishAllButMain is then called.
		clearLoginState(activity);   
 		Toast.makeText(activity,message, Toast.LENGTH_LONG).show();
 		
		AppManager.finishAllButMain();
	}

	public static void setListener(LoginCallback listener)
	{
		LoginManager.listener = listener;
	}
	
	/**
	 * 
	 * @param context
	 */
	public static boolean loginFromIntent(Context context)
	{
		// The context must be an Activity; any other Context throws ClassCastException here.
		Activity activity=(Activity) context;
		boolean success=false;
		String token=activity.getIntent().getStringExtra("accesstoken");
		// A missing expiresTime extra defaults to 0, which is stored as the string "0".
		long expire= activity.getIntent().getLongExtra("expiresTime", 0);
		String userId=activity.getIntent().getStringExtra("user");
		//token不为空 这里单独对BOCOP的授权进行了处理
		if(token!=null)
		{
   			Logger2.debugSaf("Token不为空");
			accessToken = new Oauth2AccessToken();
			accessToken.setToken(token);
			accessToken.setExpiresIn(String.valueOf(expire));
			accessToken.setUserId(userId);
			// initPrefs must run before the static editor and Session below are used, since both
			// start as null.
			initPrefs(activity);
			
			prefsEditor.putString("access_token", token);
            prefsEditor.putString("user_id", userId);
            prefsEditor.commit();
            
            appInstance.setUserId(userId);
            appInstance.setAccessToken(token);
			
			AccessTokenKeeper.keepAccessToken(context, accessToken);
			success=true;
		}else {
			// With no token, the stored state is left alone and false is returned.
			Logger2.debugSaf("Token为空");
			success=false;
		}
		return success;
		
	}

	public static void logout(Activity activity)
	{
		
		initPrefs(activity);
		
		DRANEZAPayApi api = DRANEZAPayApi.getInstance(activity, "YOUR_APP_ID", "YOUR_APP_SECRET");
		api.delOAuthorize(activity);
		// clear oauth 
		
		prefsEditor.putString("access_token", "");
		// The keys are set to empty strings rather than removed, so later reads return "" for
		// both.
		prefsEditor.putString("user_id", "");
		prefsEditor.commit();
		
		//清空userInfo信息
		UserPrefs.clearUserInfo(prefs);
		
		// clear
		appInstance.clear();
		
		// The Session is reloaded from the preferences just cleared, so its user ID and token end
		// up empty.
		appInstance.setUserId(prefs.getString("user_id", ""));
		appInstance.setAccessToken(prefs.getString("access_token", ""));
		
		appInstance.setUserInfo(UserPrefs.loadUserInfo(prefs));
		
	}
	
	/**
	 * 取消授权
	 */
	public static void revokeAuthorize(Activity activity)
	{	 
		DRANEZAPayApi api = DRANEZAPayApi.getInstance(activity, "YOUR_APP_ID", "YOUR_APP_SECRET");
		api.delOAuthorize(activity);			
	}
	/**
	 * 退出登录,并取消授权
	 * @param activity
	 */
	public static void clearLoginState(Activity activity) 
	{
		// Stays "" and overrides the user ID loaded at the setUserId call that comes just before
		// it.
		String userId="";
		initPrefs(activity);
			
		// Authorization is revoked before any stored state is cleared.
		revokeAuthorize(activity);
		
		//清空userInfo信息
		UserPrefs.clearUserInfo(prefs);
		//获取存储用户登录状态实体
		prefs = activity.getSharedPreferences("userinfo", 0);
		// The preferences are fetched again under the same "userinfo" name that initPrefs opens,
		// and this separate editor writes the same keys.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("access_token", "");
		editor.putString("user_id", "");
		// Besides the two credential keys, the islogin and isShowLooc flags are both set to false.
		editor.putBoolean("islogin", false);
		editor.putBoolean("isShowLooc", false);
		appInstance.put("isShowLooc", Boolean.valueOf(false));
		editor.commit();

		appInstance.clear();		
		appInstance.setUserId(prefs.getString("user_id", ""));
		appInstance.setAccessToken(prefs.getString("access_token", ""));
		appInstance.setUserId(userId);
		appInstance.setAccessToken("");
		appInstance.setUserInfo(UserPrefs.loadUserInfo(prefs));
		
	}
	

	public static void refreshUserInfo(Activity activity)
	{
		initPrefs(activity);		
		// Copies the stored credentials and user info into the Session without changing the
		// preferences.
		appInstance.setUserId(prefs.getString("user_id", ""));
		appInstance.setAccessToken(prefs.getString("access_token", ""));
		appInstance.setUserInfo(UserPrefs.loadUserInfo(prefs));
	
	}

	private static void initPrefs(Activity activity)
	{
		// The Session is fetched once. The preferences and editor are also created once, on first
		// use, and every later call reuses them, even from another activity.
		if (appInstance == null)
			appInstance = Session.getInstance();
		if (prefsEditor == null)
		{
			prefs = activity.getSharedPreferences("userinfo", 0);
			prefsEditor = prefs.edit();
		}
	}

}
