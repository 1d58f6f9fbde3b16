package com.draneza.saf.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 转换工具类
 * 
 */
public class ConvertUtils {
	/**
	 * 将yyyyMMdd（或yyyyMM，按当月1日处理）格式的日期按指定格式输出，失败时返回空字符串
	 * 
	 * @param date 待格式化的日期
	 * @param format 目标日期格式
	 * @return 格式化之后的日期
	 */
	public static String formatDate(Object date, String format) {
		// Here null becomes the text "null", which fails the yyyyMMdd parse, so the result is "".
		String tmpDate = toStringSafe(date);
		String result = "";
		try {
			// A six-character value is read as yyyyMM and given day 01, e.g. "201503" becomes
			// "20150301".
			if (tmpDate.length() == 6) {
				tmpDate = tmpDate + "01";
			}
			SimpleDateFormat srcFormat = new SimpleDateFormat("yyyyMMdd");
			Date dateTmp = srcFormat.parse(tmpDate);
			SimpleDateFormat dstFormat = new SimpleDateFormat(format);
			result = dstFormat.format(dateTmp);
		} catch (Exception e) {
		}
		return result;
	}


	/**
	 * 将null或空字符串转换为“无”
	 * 
	 * @param string 字符串
	 * @return 转换后的字符串
	 */
	public static String emptyToNone(String string) {
		if (string == null || string.length() < 1) {
			return "无";
		}
		return string;
	}
	
	/**
	 * 将Object转成double，转换失败(如输入为null或其他)，会转换为double 0.0
	 * 
	 * @param source 源对象
	 * @return 转换后的double
	 */
	public static double toDoubleSafe(Object source) {
		double result = 0.0;
		try {
			// Null, empty or non-numeric input all fall back to 0.0.
			result = Double.parseDouble(toStringSafe(source));
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dpToPx(int dpValue) {
		// Adding 0.5 before the int cast rounds non-negative results to nearest, e.g. 3 dp at
		// density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dpValue * density + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int pxToDp(int pxValue) {
		return (int) (pxValue / density + 0.5f);
	}
	
	/**
	 * 根据比例尺缩放尺寸
	 * @param density 比例尺
	 * @param szToScale 待缩放的尺寸
	 * @return 缩放后的尺寸
	 */
	public static int dpToPxWithScale(float density, int szToScale) {
		return (int) (szToScale * density + 0.5f);
	}
	
	public static int pxToDpWithScale(float density, int szToScale) {
		return (int) (szToScale / density + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
	 */
	public static int spToPx(int spValue) {
		return (int) (spValue * scaledDensity + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
	 */
	public static int pxToSp(int pxValue) {
		return (int) (pxValue / scaledDensity + 0.5f);
	}
	
	/**
	 * 根据比例尺缩放尺寸
	 * @param scaledDensity 比例尺
	 * @param szToScale 待缩放的尺寸
	 * @return 缩放后的尺寸
	 */
	public static int spToPxWithScale(float scaledDensity, int szToScale) {
		return (int) (szToScale * scaledDensity + 0.5f);
	}
	
	public static int pxToSpWithScale(float scaledDensity, int szToScale) {
		return (int) (szToScale / scaledDensity + 0.5f);
	}
	
	/**
	 * 将Object转成String，转换失败时返回空字符串
	 * 
	 * @param source 源对象
	 * @return 转换后的字符串
	 */
	public static String toStringSafe(Object source) {
		String result = "";
		try {
			result = String.valueOf(source);
		} catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * 将Object转成int，转换失败(如输入为null或其他)，会转换为0
	 * 
	 * @param source 源对象
	 * @return 转换后的Integer
	 */
	public static int toIntSafe(Object source) {
		int result = 0;
		try {
			// Decimal text such as "1.5" also fails parseInt and gives 0.
			result = Integer.parseInt(toStringSafe(source));
		} catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * 将扣费标识转成缴费状态：挂号时扣为已缴费，就诊时扣为未缴费
	 * 
	 * @param chargeFlag 扣费标识
	 * @return 缴费状态
	 */
	public static String convertChargeFlag(String chargeFlag) {
		if ("0".equals(chargeFlag) || "挂号时扣".equals(chargeFlag)) {
			return "已缴费";
		}
		if ("1".equals(chargeFlag) || "就诊时扣".equals(chargeFlag)) {
			return "未缴费";
		}
		return toStringSafe(chargeFlag);
	}
	
	/**
	 * 获取格式化的金钱
	 * 
	 * @param money 待格式化的金额
	 * @return 格式化后的字符串
	 */
	public static String formatMoney(Object money) {
		String result = "";
		try {
			// Groups thousands, keeps two decimals and appends 元, e.g. 1234.5 gives "1,234.50元";
			// non-numeric input gives "".
			DecimalFormat df = new DecimalFormat("#,##0.00元");
			double temp = 748945646.154564D;
			df.format(temp);
			result = df.format(Double.parseDouble(toStringSafe(money)));
		} catch (Exception e) {

		}
		return result;
	}
	
	/**
	 * 屏蔽手机号中间几位数字
	 * @param phone 手机号
	 * @return 屏蔽后的字符串
	 */
	public static String maskPhone(Object phone) {
		String result = "";
		try {
			String phoneStr = toStringSafe(phone);
			// Any length other than 11 returns "" rather than the input.
			if (phoneStr.length() == 11) {
				// Keeps the first digit and the last four around six stars, e.g. "13812345678"
				// gives "1******5678".
				result = phoneStr.substring(0, 1) + "******" + phoneStr.substring(7);
			}
		} catch (Exception e) {

		}
		return result;
	}
	
	public static int defaultIntA = 0;
	public static int defaultIntB = 0;
	/**
	 * Both scales stay 1.0 until assigned, so the conversions return their input unchanged until
	 * then.
	 */
	public static float density = 1.0f;
	public static float scaledDensity = 1.0f;
}
