package com.draneza.saf.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式转换工具类
 * 
 */
public class DateUtils {

	/**
	 * 将字符串转为yyyy-MM-dd时间格式
	 * 
	 * @param dateString 日期字符串
	 * @return yyyy-MM-dd时间格式
	 * @throws ParseException
	 */
	public static String toDashDate(String dateString) throws ParseException {
		// Only null and "" short-circuit; any other text that fails the yyyyMMdd parse throws
		// ParseException.
		if (dateString == null || dateString.equals("")) {
			return "";
		} else {
			Date date = parseCompactDate(dateString);
			String result = formatDashDate(date);
			return result;
		}
	}
	
	/**
	 * 取“至”前后两段各自的前五个字符，以“-”连接
	 */
	public static String formatDateRange(String strDateRange){
		// Input must contain 至 with at least five characters on each side, e.g.
		// "09:00:00至11:30:00" gives "09:00-11:30".
		String[] arrDate = strDateRange.split("至");
		String strStartTime=arrDate[0];
		String strEndTime=arrDate[1];
		strStartTime=strStartTime.substring(0, 5);
		strEndTime=strEndTime.substring(0, 5);
		return strStartTime+"-"+strEndTime;
	}
	
	/**
	 * 将日期格式化为中文日期格式
	 * 
	 * @param date 日期
	 * @return 中文时间格式的日期
	 */
	public static String formatChineseDate(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		return sdf.format(date);
	}
	
	/**
	 * 将字符串转为yyyy-MM-dd时间格式
	 * 
	 * @param compactDate 紧凑yyyyMMdd时间格式
	 * @return yyyy-MM-dd时间格式
	 * @throws ParseException
	 */
	public static String toDashDateUnchecked(String compactDate)
			throws ParseException {
		Date date = parseCompactDate(compactDate);
		String result = formatDashDate(date);
		return result;
	}
	
	/**
	 * 将String格式为yyyy-MM-dd转成Date
	 * @param dashDate yyyy-MM-dd时间格式
	 * @return Date
	 * @throws ParseException
	 */
	public static Date parseDashDate(String dashDate) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.parse(dashDate);
	}
	
	/**
	 * 将yyyy年MM月dd日格式的字符串转成Date
	 * @param txLatestProorTime yyyy年MM月dd日格式的日期
	 * @return 日期
	 * @throws ParseException
	 */
	public static Date parseChineseDate(String txLatestProorTime) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		return sdf.parse(txLatestProorTime);
	}
	
	/**
	 * 将yyyyMMdd...HHmmss格式的时间格式化为“yyyy-MM-dd  HH:mm”
	 * 
	 * @param fulltime 时间字符串
	 * @return 格式化后的时间
	 * @throws ParseException
	 */
	public static String formatDateTime(String fulltime) throws ParseException {
		if (fulltime == null || fulltime.equals("")) {
			return "";
		} else {
			int length = fulltime.length();
			// The first eight characters are the date and the last six the time; anything between
			// is ignored, and input shorter than eight characters throws. E.g. "20150312103000"
			// gives "2015-03-12  10:30", with two spaces.
			String tempDate = fulltime.substring(0, 8);
			String tempTime = fulltime.substring(length-6);
			String date = toDashDate(tempDate);
			String time = formatTimeOfString(tempTime);
			StringBuilder result = new StringBuilder();
			result.append(date).append("  ").append(time);
			return result.toString();
		}
	}
	
	public static String formatTimeOfString(String time) throws ParseException {
		Date tempTime = parseTime(time);
		String formatTime = formatHourMinute(tempTime);
		return formatTime;
	}
	
	/**
	 * 获取当前日期字符串 yyyy-MM-dd
	 */
	public static String currentDateString() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(new Date(System.currentTimeMillis()));
	}


	/**
	 * 格式化为yyyy-MM-dd字符串
	 * 
	 * @param date 日期
	 * @return 字符串
	 */
	public static String formatDashDate(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	/**
	 * 获取紧凑的yyyyMMdd日期字符串
	 * 
	 * @param date 日期
	 * @return 字符串
	 */
	public static String formatCompactDate(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		return sdf.format(date);
	}
	
	/**
	 * 将数字格式化为至少两位的字符串
	 * 
	 * @param num 数字
	 * @return 两位数字字符串
	 */
	public static String formatTwoDigits(int num) {
		DecimalFormat df = new DecimalFormat("00");
		return df.format(num);
	}
	
	/**
	 * 将紧凑的yyyyMMdd格式字符串转换为Date对象
	 * 
	 * @param dateString 紧凑的yyyyMMdd格式的日期字符串
	 * @return 日期对象
	 * @throws ParseException
	 */
	public static Date parseCompactDate(String dateString) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		return sdf.parse(dateString);
	}
	
	/**
	 * 将紧凑的HHmmss格式字符串转换为Date对象
	 * 
	 * @param timeString 紧凑的HHmmss格式的时间字符串
	 * @return 时间对象
	 * @throws ParseException
	 */
	public static Date parseTime(String timeString) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
		return sdf.parse(timeString);
	}
	
	
	/**
	 * 格式化为HH:mm字符串
	 * 
	 * @param date 时间
	 * @return 字符串
	 */
	public static String formatHourMinute(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(date);
	}
	
	/**
	 * 判断两个yyyyMMdd格式的日期中，前者是否早于后者
	 * 
	 * @param first 第一个日期
	 * @param second 第二个日期
	 * @return 前者是否早于后者
	 * @throws ParseException
	 */
	public static boolean isBefore(String first, String second) throws ParseException {
		// Equal dates return false.
		return parseCompactDate(first).before(parseCompactDate(second));
	}
	
	/**
	 * 判断日期是否在七日之内
	 * 
	 * @param clientTimeStr 客户端时间字符串
	 * @param serverTimeStr 服务器端时间字符串
	 * @param format 日期格式
	 * @return 是否在七日之内
	 */
	public static boolean isWithinSevenDays(String clientTimeStr, String serverTimeStr, SimpleDateFormat format) throws ParseException {
		long clientTime = format.parse(clientTimeStr).getTime();
		long serverTime = format.parse(serverTimeStr).getTime();
		// Milliseconds become whole hours, truncated toward zero.
		long diff = (clientTime - serverTime) / 1000/60/60;
		// True for 0 to 191 hours of client after server; 192 hours fails. The last check rejects
		// small negatives such as -5 hours, where diff / 24 is already 0. A gap under one hour in
		// either direction truncates to 0 and passes.
		return ((diff /24) <= 7 && (diff /24) >= 0 && diff % 24 >= 0);
	}

	/**
	 * 判断日期前后是否超过指定日期数量
	 * 
	 * @param client 客户端时间
	 * @param server 服务器时间
	 * @param NumDays 比较的日期数量
	 * @return 是否超过指定日期数量
	 */
	public static boolean isOutOfDays(Date client, Date server, long NumDays) {
		long clientTime = client.getTime();
		long serverTime = server.getTime();
		// Whole days, truncated toward zero, counted from client forward to server. With NumDays
		// 7, a gap of 7 days 23 hours is not out of range, and a server less than a full day
		// before client also gives 0.
		long diff  = (serverTime - clientTime) / (1000 * 60 * 60 * 24);
		return (diff > NumDays) || (diff < 0);
	}
	
	/**
	 * 日期是否在指定日期之间
	 * 
	 * @param start 开始日期
	 * @param end 结束日期
	 * @param target 日期
	 * @return 日期是否在指定日期之间
	 */
	public static boolean isBetween(Date start, Date end, Date target){
		// Both ends are inclusive by calendar day, so time of day is ignored at the boundaries.
		return (isSameDay(target, start) || target.after(start)) 
				&& (isSameDay(target, end) || target.before(end));
	}
	
	/**
	 * 判断两个日期是否是同一天
	 * 
	 * @param date 第一个日期
	 * @param jsonDate 第二个日期
	 * @return 是否是同一天
	 */
	public static Boolean isSameDay(Date date, Date jsonDate){
		// The deprecated getters read fields in the default time zone.
		if ((date.getYear() == jsonDate.getYear())
				&& (date.getMonth() == jsonDate.getMonth())
				&& (date.getDate() == jsonDate.getDate())) {
			return true;
		}
		return false;
	}

	/**
	 * 将yyyyMMdd（或yyyyMM，按当月1日处理）格式的日期按指定格式输出，失败时返回空字符串
	 * 
	 * @param date 日期
	 * @param dateFormat 目标日期格式
	 * @return 格式化后的日期
	 */
	public static String formatDate(Object date, String dateFormat) {
		String tmpDate = toStringSafe(date);
		String result = "";
		try {
			if (tmpDate.length() == 6) {
				tmpDate = tmpDate + "01";
			}
			SimpleDateFormat srcFormat = new SimpleDateFormat("yyyyMMdd");
			Date dateTmp = srcFormat.parse(tmpDate);
			SimpleDateFormat dstFormat = new SimpleDateFormat(dateFormat);
			result = dstFormat.format(dateTmp);
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 将hhmmss格式的时间按指定格式输出，失败时返回空字符串
	 * 
	 * @param time hhmmss格式的时间
	 * @param dateFormat 目标时间格式
	 * @return 格式化后的时间
	 */
	public static String formatTime(Object time, String dateFormat) {
		String tmpDate = toStringSafe(time);
		String result = "";
		try {
			// HH is the 0-23 hour field, the same as used by
			// parseTime.
			SimpleDateFormat srcFormat = new SimpleDateFormat("HHmmss");
			Date dateTmp = srcFormat.parse(tmpDate);
			SimpleDateFormat dstFormat = new SimpleDateFormat(dateFormat);
			result = dstFormat.format(dateTmp);
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 将Object转换为字符串，null转换为空字符串
	 */
	public static String toStringSafe(Object object) {
		String result = "";
		try {
			// Unlike ConvertUtils.toStringSafe, null maps to "" here, so formatDate and formatTime
			// return "" for it.
			result = object != null ? String.valueOf(object) : "";
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 去掉前10个字符（日期）后，判断其后的时间（小时.分钟）是否在1.3到23.3之间
	 * 
	 * @param timeIntervar 带日期的时间字符串
	 * @return 是否在范围之内
	 */
	public static boolean isInHourRange(String timeIntervar) {
		// replace drops every occurrence of the first ten characters, not only the prefix. For
		// "2015-03-12 09:30:00" the rest is " 09:30:00"; its first six characters " 09:30" become
		// " 09.30", which parses to 9.3.
		String timeStartfrom = timeIntervar.replace(timeIntervar.substring(0, 10), "");
		double timeInvtervar = Double.parseDouble(colonToDot(timeStartfrom.substring(
				0, 6)));
		if (timeInvtervar >= 1.3 && timeInvtervar <= 23.3) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 冒号换成句号
	 * 
	 * @param colonString 字符串
	 * @return 冒号换成句号
	 */
	public static String colonToDot(String colonString) {
		// Needs at least one colon; only the parts before and after the first colon are used.
		String[] splitArray = colonString.split(":");
		return splitArray[0] + "." + splitArray[1];
	}
}
