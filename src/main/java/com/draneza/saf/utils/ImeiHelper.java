package com.draneza.saf.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.draneza.saf.log.Logger2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * 取IMEI的辅助类，如果取不到IMEI则以时间戳加随机数作为IMEI
 * 
 */
public class ImeiHelper {
	private Context context;
	private SimpleDateFormat timestampFormat;

	@SuppressLint("SimpleDateFormat")
	public ImeiHelper(Context context){
		this.context = context;
		timestampFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS");
	}

	/**
	 * 获取IMEI，如果IMEI为空，则以时间戳加随机数作为IMEI
	 * 
	 * @return IMEI
	 */
	public String getImei() {
		
		TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = mTelephonyMgr.getDeviceId();
		if(imei == null || imei.length() < 1) {
			Date currentTime = new Date();
			String timestamp = timestampFormat.format(currentTime);
			// nextInt(89999999) gives 0 to 89999998, so suffix always has eight digits, from
			// 10000000 to 99999998.
			int suffix = 10000000 + new Random().nextInt(89999999);
			imei = timestamp + "-" + suffix;
		}
		Logger2.infoSaf("imei: " + imei);
		return imei;
	}

}
