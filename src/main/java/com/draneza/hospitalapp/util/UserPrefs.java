/*
 * Keeps per-user settings in SharedPreferences: a pattern string stored in the "userinfo" file
 * under a caller prefix plus "pattern", and a fixed set of UserInfo fields written, blanked or
 * read under shared key names. It also crops a bitmap to a circle. saveUserInfo, clearUserInfo and
 * loadUserInfo must be given the same SharedPreferences for saved fields to come back.
 */
package com.draneza.hospitalapp.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.draneza.hospitalapp.http.bean.UserInfo;

public class UserPrefs {
	
	/**密码后缀*/
	public static final String PATTERN_SUFFIX = "pattern";
	
	/**医院编号*/
	private static final String HOS_ID_KEY = "hos_id";
	/**姓名*/
	private static final String NAME_KEY = "name";	//姓名
	/**证件类型*/
	private static final String IDEN_TYPE_KEY = "iden_type";	//证件类型
	/**证件编号*/
	private static final String IDEN_NO_KEY = "iden_no";	//证件编号
	/**手机*/
	private static final String TEL_KEY = "tel";	//手机
	/**性别*/
	private static final String SEX_KEY = "sex";	//性别
	/**邮箱*/
	private static final String MAIL_KEY = "mail";	//邮箱
	/**标志*/
	private static final String FLAG_KEY = "flag";
	
	/**
	 * 裁剪为圆形位图
	 * @param bitmap
	 * @return
	 */
	public static Bitmap toCircleBitmap(Bitmap bitmap){
		 // ARGB_8888 keeps an alpha channel, so the area outside the oval stays transparent.
		 Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		 Canvas canvas = new Canvas(output);
		 Paint paint = new Paint();
		 Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		 RectF rectF = new RectF(rect);
		 // The oval, drawn first with the default opaque paint, acts as a mask; SRC_IN then keeps
		 // bitmap pixels only where the oval was drawn. A non-square input gives an ellipse, not a
		 // circle.
		 canvas.drawOval(rectF, paint);
		 paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		 canvas.drawBitmap(bitmap, rect, rectF, paint);
		 return output;
		}
	
	/**
	 * 读取指定前缀对应的pattern值
	 * @param activity
	 * @param keyPrefix
	 * @return
	 */
	public static String getPattern(Activity activity,String keyPrefix){
		// Mode 0 is MODE_PRIVATE, and a prefix that was never saved returns "".
		SharedPreferences prefs= activity.getSharedPreferences("userinfo", 0);
		return prefs.getString( keyPrefix + PATTERN_SUFFIX, "");
	}
	
	/**
	 * 存储指定前缀对应的pattern值
	 * @param activity
	 * @param keyPrefix
	 * @param pattern
	 */
	public static void savePattern(Activity activity,String keyPrefix,String pattern){
		SharedPreferences prefs= activity.getSharedPreferences("userinfo", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(keyPrefix + PATTERN_SUFFIX, pattern);
		// commit writes synchronously on the calling thread, and its success result is ignored.
		editor.commit();
	}

	/**
	 * 清除用户自定义参数
	 * 
	 * @param prefs 
	 */
	public static void clearUserInfo(SharedPreferences prefs){
		SharedPreferences.Editor editor = prefs.edit();
		// Keys are overwritten with "" rather than removed, so loadUserInfo afterwards reads the
		// same empty values as for a user never saved.
		editor.putString( "access_token", "");
		editor.putString( "user_id", "");
		editor.putString( HOS_ID_KEY, "");
		editor.putString( NAME_KEY, "");
		editor.putString( IDEN_TYPE_KEY, "");
		editor.putString( IDEN_NO_KEY, "");
		editor.putString( TEL_KEY, "");
		editor.putString( SEX_KEY, "");
		editor.putString( MAIL_KEY, "");
		editor.putString( FLAG_KEY, "");
		editor.commit();
	}
	
	/**
	 * 存储用户自定义信息
	 * @param prefs
	 * @param info
	 */
	public static void saveUserInfo(SharedPreferences prefs,UserInfo info) {
		SharedPreferences.Editor editor = prefs.edit();
		// These key strings must match those in clearUserInfo and loadUserInfo. putString with a
		// null value removes the key, which loadUserInfo then reads back as "".
		editor.putString( "access_token", info.getToken());
		editor.putString( "user_id", info.getUsrid());
		editor.putString( HOS_ID_KEY, info.getHosId());
		editor.putString( NAME_KEY, info.getName());
		editor.putString( IDEN_TYPE_KEY, info.getIdtype());
		editor.putString( IDEN_NO_KEY, info.getIdno());
		editor.putString( TEL_KEY, info.getTel());
		editor.putString( SEX_KEY, info.getSex());
		editor.putString( MAIL_KEY, info.getMail());
		editor.putString( FLAG_KEY, info.getFlag());
		editor.commit();
	}
	
	/**
	 * 加载用户自定义信息配置
	 * @param prefs
	 */
	public static UserInfo loadUserInfo(SharedPreferences prefs){
		UserInfo info=new UserInfo();
		// Every field is read with "" as its default, so a missing key gives an empty string
		// rather than null.
		info.setToken(prefs.getString( "access_token", ""));
		info.setUsrid(prefs.getString( "user_id", ""));
		info.setHosId(prefs.getString( HOS_ID_KEY, ""));
		info.setName(prefs.getString( NAME_KEY, ""));
		info.setIdtype(prefs.getString( IDEN_TYPE_KEY, ""));
		info.setIdno(prefs.getString( IDEN_NO_KEY, ""));
		info.setTel(prefs.getString( TEL_KEY, ""));
		info.setSex(prefs.getString( SEX_KEY, ""));
		info.setMail(prefs.getString( MAIL_KEY, ""));
		info.setFlag(prefs.getString( FLAG_KEY, ""));
		return info;
	}
}
