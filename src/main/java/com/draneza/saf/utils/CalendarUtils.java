/*
 * Builds the date choices for booking. Each of the seven strings pairs a date in yyyy-MM-dd form
 * with its Chinese weekday in full-width brackets, starting with today.
 */
package com.draneza.saf.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 预约日期选项
 */
public class CalendarUtils {

	private static final String[] WEEK_NAMES = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	/**
	 * 从今天起一周的日期，格式为 yyyy-MM-dd（周X）
	 */
	public static String[] getWeekDatesFromToday() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Calendar calendar = Calendar.getInstance();
		String[] dates = new String[7];
		for (int i = 0; i < dates.length; i++) {
			dates[i] = format.format(calendar.getTime()) + "（"
					+ WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1] + "）";
			// Adding one day rolls the month and the year over as needed, so a week that crosses a
			// month boundary still gives seven consecutive dates.
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		return dates;
	}

	public static String[] getWeekDatesTest() {
		return getWeekDatesFromToday();
	}
}
