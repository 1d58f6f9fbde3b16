/*
 * Converts date strings between compact, dashed, slashed and Chinese forms by slicing fixed
 * character positions or splitting on "-", and compares dashed dates through Date objects. Most
 * methods take a String and call substring or split on it directly, so null input throws; only the
 * Chinese-form methods and padDashDate check for null or empty. Each method is independent, and
 * those that need a SimpleDateFormat build a new one on every call.
 */
package com.draneza.saf.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Suppresses the lint warning about creating a SimpleDateFormat without an explicit Locale, which
 * formatDate does with the caller's pattern.
 */
@SuppressLint("SimpleDateFormat")
public class DateFormatUtils {

	/**
	 * @param givenDate 给定的格式如：20150312
	 * @param separator 需要的分隔符
	 * @return 得到XXXX{分隔符}XX{分隔符}XX
	 */
	public static String formatDateWithSeparator(String givenDate, String separator) {
		// Expects at least six characters: for example "20150312" with "-" gives "2015-03-12".
		// Anything shorter throws StringIndexOutOfBoundsException.
		StringBuilder splace = new StringBuilder();
		splace.append(givenDate.substring(0, 4)).append(separator).append(givenDate.substring(4, 6)).append(separator).append(givenDate.substring(6));
		return splace.toString();
	}

	public static String formatDate(Date date, String pattern) {
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		return formatter.format(date);
	}

	/**
	 * 时间格式化
	 * 
	 * @param time
	 *            2014-03-19形式的时间
	 * @return XXXX/XX/XX形式的时间字符串
	 */
	public static String formatDateFromDash(String time) {
		// All dashes are removed before slicing, so month and day must be zero-padded:
		// "2014-03-19" becomes "20140319" and then "2014/03/19".
		String dateTmp = time.replace("-", "");
		String year = dateTmp.substring(0, 4);
		String month = dateTmp.substring(4, 6);
		String day = dateTmp.substring(6);
		StringBuilder sb = new StringBuilder();
		dateTmp = sb.append(year).append("/").append(month).append("/").append(day).toString();
		return dateTmp;
	}

	/**
	 * 日期比较
	 * @param date1 格式为yyyy-MM-dd
	 * @param date2 格式为yyyy-mm-dd
	 * @return 前大于后 ：1 前小于后 ：-1 前等于后：0 other ：-2
	 */
	public static int compareDates(String date1, String date2) {
		int result = 0;
		// Reads fixed positions 0-4, 5-7 and 8-10, so any one-character separator works, but
		// unpadded input such as "2015-3-5" is misread.
		String firstDateYear = new StringBuilder().append(date1.substring(0, 4)).toString();
		String firstDateMonth = new StringBuilder().append(date1.substring(5, 7)).toString();
		String firstDateDay = new StringBuilder().append(date1.substring(8, 10)).toString();
		
		String secondtDateYear = new StringBuilder().append(date2.substring(0, 4)).toString();
		String secondDateMonth = new StringBuilder().append(date2.substring(5, 7)).toString();
		String secondDateDay = new StringBuilder().append(date2.substring(8, 10)).toString();
		
		// The deprecated Date(year - 1900, month - 1, day) constructor gives local midnight. For
		// example, "2015-03-12" against "2015-03-05" leads to the after branch and returns 1.
		Date firstDate = new Date(Integer.parseInt(firstDateYear) - 1900, Integer.parseInt(firstDateMonth) - 1, Integer.parseInt(firstDateDay));
		Date secondDate = new Date(Integer.parseInt(secondtDateYear) - 1900, Integer.parseInt(secondDateMonth) - 1, Integer.parseInt(secondDateDay));
		if (firstDate.before(secondDate)) {
			result = -1;
		} else if (firstDate.equals(secondDate)) {
			result = 0;
		} else if (firstDate.after(secondDate)) {
			result = 1;
		} else {
			result = -2;
		}
		return result;
	}

	/**
	 * 时间分隔符转换:20150812转为2015/8/12
	 * 
	 * @param date 原时间
	 * @return 形如 2015/1/1 的
	 */
	public static String toSlashDateNoZeros(String date) {
		// Dashes are optional. "20150812" and "2015-08-12" both yield year "2015", month "08" and
		// day "12".
		date = date.replace("-", "");
		String year = date.substring(0, 4);
		String month = date.substring(4, 6);
		String day = date.substring(6);
		
		// 处理月份最前面的0
		if (month.substring(0, 1).equals("0")) {
			// Runs only when the first digit is "0", so "08" becomes "8", while "10" is left alone
			// because its zero is not leading.
			month = month.replace("0", "");
		}
		
		// 处理日期最前面的0
		if (day.substring(0, 1).equals("0")) {
			day = day.replace("0", "");
		}
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append(year).append("/").append(month).append("/").append(day);
		date = sBuilder.toString();
		return date;
	}

	/**
	 * 时间分隔符转换:20150812转为2015/08/12
	 * 
	 * @param date 原时间
	 * @return 形如 2015/01/01 的
	 */
	public static String toSlashDateFromCompact(String date) {
		// Unlike toSlashDateNoZeros, dashes are not stripped, so the input must already be compact
		// yyyyMMdd.
		StringBuilder sb = new StringBuilder();
		String year = date.substring(0, 4);
		String month = date.substring(4, 6);
		String day = date.substring(6);
		date = sb.append(year).append("/").append(month).append("/").append(day).toString();
		return date;
	}

	/**
	 *  2015-04-23转为2015年04月23日
	 * 
	 * @param dateString 2015-04-23这种的日期 
	 * @return 中文的日期
	 */
	public static String toChineseDate(String dateString) {
		if ((dateString != null) && (!"".equals(dateString))) {
			// Exactly three parts are required and are copied as-is with no padding: "2015-04-23"
			// gives "2015年04月23日". Null, empty or any other part count gives null.
			String[] dateArray = dateString.split("-");
			if (dateArray.length == 3) {
				return dateArray[0] + "年" + dateArray[1] + "月" + dateArray[2] + "日";
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * 日期分隔符转换:2015-08-12转为08月12日
	 * 
	 * @param dateString yyyy-mm--dd形式
	 * @return mm月dd日 形式
	 */
	public static String toChineseMonthDay(String dateString) {
		if ((dateString != null) && (!"".equals(dateString))) {
			String[] dateArray = dateString.split("-");
			if (dateArray.length == 3) {
				// Drops the year part: "2015-08-12" gives "08月12日".
				return dateArray[1] + "月" + dateArray[2] + "日";
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * 月份和日期补足两位数字
	 * @param dateString yyyy-m-d 形式的
	 * @return yyyy-mm-dd形式的
	 */
	public static String padDashDate(String dateString) {
		// Unlike the null-returning methods here, null or empty input gives "". Fewer than three
		// parts throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
		// NumberFormatException.
		if ((dateString != null) && (!"".equals(dateString))) {
			String[] dateArray = dateString.split("-");
			StringBuilder sBuilder = new StringBuilder();
			sBuilder.append(dateArray[0]).append("-");
			// The test uses the numeric value, so any month below 10 gets a "0" prefix: "2015-8-3"
			// becomes "2015-08-03", and already-padded "08" becomes "008".
			if (Integer.valueOf(dateArray[1]) < 10) {
				sBuilder.append("0");
			}
			sBuilder.append(dateArray[1]).append("-");
			if (Integer.valueOf(dateArray[2]) < 10) {
				sBuilder.append("0");
			}
			sBuilder.append(dateArray[2]);
			return sBuilder.toString();
		} else {
			return "";
		}
	}

	/**
	 * 日期分隔符转换:2015-08转为2015年08月
	 * 
	 * @param dateString yyyy-mm形式
	 * @return 转换后的日期
	 */
	public static String toChineseYearMonth(String dateString) {
		if ((dateString != null) && (!"".equals(dateString))) {
			String[] dateArray = dateString.split("-");
			// Needs exactly two parts: "2015-08" gives "2015年08月". Any other count, null or empty
			// gives null.
			if (dateArray.length == 2) {
				return dateArray[0] + "年" + dateArray[1] + "月";
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

}
