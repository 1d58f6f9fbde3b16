/*
 * Static regex checks for form input: area codes, landline numbers, mobile numbers and email
 * addresses, each returning a boolean.
 */
package com.draneza.saf.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class FormValidator {

	public static boolean isAreaCode(String areaCode) {
		// Matches 0 followed by 10, by 2 and one of 0-5, 7, 8 or 9, or by any three digits, e.g.
		// "010" or "0755".
		String str = "^0(10|2[0-5789]|\\d{3})$";
		return Pattern.matches(str, areaCode);
	}

	public static boolean isFixedPhone(String fixedPhone) {
		// Area code, one hyphen, then 7 or 8 digits, e.g. "010-12345678".
		String regex = "^0(10|2[0-5789]|\\d{3})[-]\\d{7,8}$";
		return Pattern.matches(regex, fixedPhone);
	}

	public static boolean isMobile(String mobile) {
		String regex1 = "^1(34[0-8]|(3[5-9]|5[017-9]|8[278])\\d)\\d{7}$";
		String regex2 = "^1(3[0-2]|5[256]|8[56])\\d{8}$";
		String regex3 = "^1((33|53|8[09])[0-9]|349)\\d{7}$";
		// Each of the three patterns needs exactly 11 digits starting with 1, and a match on any
		// one passes; a null argument throws NullPointerException.
		return Pattern.matches(regex1, mobile) || Pattern.matches(regex2, mobile) || Pattern.matches(regex3, mobile);
	}

	public static boolean isEmail(String email) {
		if (email == null || "".equals(email)) {
			return false;
		}
		String regex = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
		return Pattern.matches(regex, email);

	}
	
    public static boolean isValidMobile(String number) {
        // Looser check: any 11 digits starting with 1, except those beginning 11, 12, 16 or 17;
        // TextUtils.isEmpty also covers null.
        return !TextUtils.isEmpty(number)
                && Pattern.compile("1[0-9]{10}").matcher(number).matches()
                && !number.startsWith("11")
                && !number.startsWith("12")
                && !number.startsWith("16")
                && !number.startsWith("17");
    }
}
