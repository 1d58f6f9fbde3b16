/*
 * Formats card numbers, phone numbers and money amounts for display. The abbreviate and mask
 * methods keep a fixed prefix and suffix by substring, so input must be long enough for both. The
 * amount methods move between yuan strings with a point and fen strings without one: they split on
 * "." and pad or cut the fraction to two digits, never rounding. Null or empty input usually
 * returns the input or null, but isMobileNumber, toPaddedAmount and maskPhoneNumber use their
 * argument directly.
 */
package com.draneza.saf.utils;

import android.util.Log;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatter 
{

	/**
	 * 保留前5位和后6位，中间用...连接
	 */
	public static String abbreviateFirst5Last6(String src)
	{
		// Input shorter than 6 characters throws from substring; under 11 characters the prefix
		// and suffix overlap, so "abcdefgh" gives "abcde...cdefgh".
		if(src==null||"".equals(src))
			return src;
		
		int length = src.length();
		String s1 = src.substring(0, 5);
		String s2 = src.substring(length - 6);
		
		String print = s1+"..."+s2;
		
		return print;
	}
	
	/**
	 * 保留前4位和后6位，中间用...连接
	 */
	public static String abbreviateFirst4Last6(String src)
	{
		// Needs at least 6 characters for the suffix; "1234567890" gives "1234...567890".
		if(src==null||"".equals(src))
			return src;
		
		int length = src.length();
		String s1 = src.substring(0, 4);
		String s2 = src.substring(length - 6);
		
		String print = s1+"..."+s2;
		
		return print;
	}
	
	/**
	 * 保留前6位和后4位，中间补(长度-10)个*
	 * arg0: 16位银行卡号
	 * return 621226******1234
	 */
	public static String maskAccountNumber(String src)
	{
		if(src==null||"".equals(src))
			return src;
		
		int length = src.length();
		String s1 = src.substring(0, 6);
		String s2 = src.substring(length - 4);
		
		// Adds length minus 10 stars, so the output keeps the input length: 16 digits give 6 stars
		// between the first 6 and last 4.
		for(int i=0;i<length-10;i++)
			s1=s1+"*";
		
		String print = s1+s2;
		return print;
	}
	
	/**
	 * 保留前4位和后4位，中间补(长度-10)个*
	 * arg0: 16位银行卡号
	 * return 6222******1234
	 */
	public static String maskFirst4Last4(String src)
	{
		if(src==null||"".equals(src))
			return src;
		
		int length = src.length();
		String s1 = src.substring(0, 4);
		String s2 = src.substring(length - 4);
		
		// Keeps only 8 characters yet still adds length minus 10 stars, so 16 digits give 4, then
		// 6 stars, then 4, which is 14 characters, two fewer than the input.
		for(int i=0;i<length-10;i++)
			s1=s1+"*";
		
		String print = s1+s2;
		return print;
	}
	
	/** 
	* 验证手机号码（去除空格后按三组号段规则匹配），输入不符合条件则返回false
	* @param number 手机号码 
	* @return 是否验证通过 
	*/  
	public static  boolean isMobileNumber(String number) 
	{  
	   // A null number throws here; all spaces are removed, so "1 23" becomes "123".
	   if(number.contains(" "))
		   number=number.replaceAll(" ", "");
	   
	   String REGEX_MOBILE = "^1(34[0-8]|(3[5-9]|5[0127-9]|8[23478]|7[0-9])\\d)\\d{7}$";  
	   String REGEX_MOBILE1="^1(3[0-2]|5[56]|8[56]|7[6])\\d{8}$";
	   String REGEX_MOBILE3="^1((33|53|8[09]|7[0-9])[0-9]|349)\\d{7}$";
	    
	   CharSequence inputStr = number;
	    
	   Pattern pattern = Pattern.compile(REGEX_MOBILE);  
	  
	   Matcher matcher = pattern.matcher(inputStr);  
	  
	   Pattern pattern1 = Pattern.compile(REGEX_MOBILE1);  
		  
	   Matcher matcher1 = pattern1.matcher(inputStr);  
	   
	   Pattern pattern3 = Pattern.compile(REGEX_MOBILE3);  
		  
	   Matcher matcher3 = pattern3.matcher(inputStr);  

	   // True if any of the three patterns matches; each pattern needs a leading 1 and exactly 11
	   // digits in all.
	   boolean rs=matcher.matches()||matcher1.matches()||matcher3.matches();
	   return rs;
	}  
	
	/**
	* 金额乘以100，去掉小数，高位补0，返回12位字符串
	* @param input
	* @return
	*/
	public static String toPaddedAmount(String input)
	{
		String amount=input;
	    // split drops trailing empty strings, so "12." gives one part and is treated as the
	    // integer 12.
	    String[] s=amount.split("\\.");

	    if(s.length>1)
	    {
	        //小数
	        if(s[s.length-1].length()>1)
	        {
	            // Digits past the second are cut off, not rounded: "12.345" becomes "1234".
	            s[s.length-1]=s[s.length-1].substring(0, 2);
	        }
	        else
	        {
	        	//右补0
	            s[s.length-1]=s[s.length-1]+"0";
	        }
		            // All parts are joined, so an input with several points such as "1.2.3" joins
		            // into "1230".
		            amount="";
		            //拼接
		            for(int i=0;i<s.length;i++)
		            {
		                amount=amount+s[i];
		            }
	        }
	        else
	        {
	            //整数补两个0
	            amount=amount+"00";
	        }
	        //高位补0
	        int len=amount.length();
	        // Pads on the left to 12 characters, so "12.5" becomes "1250" and then "000000001250";
	        // a result of 12 or more characters is returned unchanged.
	        for(int i=0;i<12-len;i++)
	        {
	            amount="0"+amount;
	        }
		        return amount;
	}
	
	/**
	 * 保留前6位和后4位，中间补(长度-10)个*
	 */
	public static String maskNumberSixFour(String src) {
		// Gives the same result as maskAccountNumber: the first 6 and last 4 characters with
		// length minus 10 stars between them.
		if(src==null||"".equals(src))
			return src;
		
		int length = src.length();
		String s1 = src.substring(0, 6);
		String s2 = src.substring(length - 4);
		
		for(int i=0;i<length-10;i++)
			s1=s1+"*";
		
		String print = s1+s2;
		return print;
	}

	/**
	 * 对银行卡加空格（4-4-4-4格式）
	 */
	public static String formatBankCardWithSpaces(String cartNo) {
		if(cartNo==null||"".equals(cartNo))
			return cartNo;
		
		int length = cartNo.length();
		String s1 = cartNo.substring(0, 4);
		String s2 = cartNo.substring(4, 8);
		String s3 = cartNo.substring(8, 12);
		// The groups are characters 0–3, 4–7 and 8–11 plus the last four, so every digit appears
		// exactly once only for 16 characters; fewer than 12 characters throws.
		String s4 = cartNo.substring(length - 4);
		
		cartNo=s1+" "+s2+" "+s3+" "+s4;
		
		return cartNo;
	}

	/**金额格式化.元
	 * @param amt 000000000012 
	 */
	public static String formatAmountWithYuan(String amt) 
	{
		if(amt==null||"".equals(amt)||amt.length()<3)
			return null;
		
		int length=amt.length();
		// Puts a point before the last two characters and keeps the leading zeros, so
		// "000000000012" gives "0000000000.12元".
		amt=amt.substring(0, length-2)+"."+amt.substring(length-2, amt.length())+"元";
		
		return amt;
	}

	/**金额格式化.元.分（小数点）
	 * @param amt
	 */
	public static String formatAmountWithDecimal(String amt) 
	{
		// Same split without the suffix: "12345" gives "123.45"; fewer than 3 characters returns
		// null.
		if(amt==null||"".equals(amt)||amt.length()<3)
			return null;
		
		int length=amt.length();
		amt=amt.substring(0, length-2)+"."+amt.substring(length-2, amt.length());
		
		return amt;
	}

	/**
	 * 元转分
	 * 考虑1.2 输出120；121.22 输出12122
	 * 1元转100，1元1分：101
	 * @param amt
	 */
	public static String toCentsString(String amt) 
	{
		 StringBuilder sb=new StringBuilder();
			if(amt==null||"".equals(amt))
				return null;
			//没有小数点
			if(!amt.contains("."))
			{
				// An integer gains two zeros: "12" gives "1200".
				sb.append(amt).append("00");
				return sb.toString();
			}
			//有小数点
			String[] s=amt.split("\\.");
			// "1.2" gives "120", "121.22" gives "12122" and "1.239" is cut to "123". "1." splits
			// into one part and gives "100", while two or more points give null.
			if(s.length==2)
			{
				if(s[1].length()==2)
				{
					amt=s[0]+s[1];
					sb.append(s[0]).append(s[1]);//111.01
					return sb.toString();
				}
				else  if(s[1].length()==1)
				{
					sb.append(s[0]).append(s[1]).append("0");
					return  sb.toString();
				}
				else  if(s[1].length()>2)
				{
					s[1]=s[1].substring(0, 2);
					sb.append(s[0]).append(s[1]);
					return  sb.toString();
				}
				else  if(s[1].length()==0)
				{
					sb.append(s[0]).append("00");
					return  sb.toString();
				}
			}
			else  if(s.length==1)//没小数点
			{
				sb.append(s[0]).append("00");
				return  sb.toString();
			}
		
		return null;
	}

	/**0 分不显示
	 * 12.00显示12
	 * @param amt
	 */
	public static String stripTrailingZeroCents(String amt) 
	{
		if(amt==null||"".equals(amt))
			return null;
		//没有小数点
		if(!amt.contains("."))
		{
			return amt;
		}
		//有小数点
		String[] s=amt.split("\\.");
		if(s.length==2)
		{
			// Only an exact "00" fraction is removed: "12.00" gives "12", but "12.0" and "12.50"
			// are unchanged.
			if(s[1].equals("00"))
				amt=s[0];
			return amt;
		}
		else  if(s.length==1)//没小数点
		{
			amt=s[0];
			return  amt;
		}
		
		return null;
	}

	/**金额保留两位小数
	 * @param amt
	 */
	public static String formatAmountTwoDecimals(String amt) 
	{
	 StringBuilder sb=new StringBuilder();
		if(amt==null||"".equals(amt))
			return null;
		//没有小数点
		if(!amt.contains("."))
		{
			sb.append(amt).append(".00");
			return sb.toString();
		}
		//有小数点
		String[] s=amt.split("\\.");
		// Logs the number of split parts on every call.
		Log.i("length------------", s.length+"----------");
		if(s.length==2)
		{
			if(s[1].length()==2)
			{
				// An empty integer part becomes "0", so ".5" gives "0.50"; a longer fraction is
				// cut, so "3.456" gives "3.45".
				if(s[0].length()==0)
				s[0]="0";
				sb.append(s[0]).append(".").append(s[1]);
				return sb.toString();
			}
			else  if(s[1].length()==1)
			{
				if(s[0].length()==0)
				s[0]="0";
				sb.append(s[0]).append(".").append(s[1]).append("0");
				return  sb.toString();
			}
			else  if(s[1].length()>2)
			{
				if(s[0].length()==0)
				s[0]="0";
				s[1]=s[1].substring(0, 2);
				sb.append(s[0]).append(".").append(s[1]);
				return  sb.toString();
			}
			else  if(s[1].length()==0)
			{
				if(s[0].length()==0)
				s[0]="0";
				sb.append(s[0]).append(".").append("00");
				return  sb.toString();
			}
		}
		else  if(s.length==1)//没小数点
		{
			sb.append(s[0]).append(".").append("00");
			return  sb.toString();
		}
	
		return null;
	}

	/**
	 * 金额整数部分加三位分隔符(1,234.00)，无小数点时返回空串
	 * @param amt 元
	 */
	public static String formatAmountWithGrouping(String amt)
	{
		StringBuilder sb=new StringBuilder();
	if(amt==null||"".equals(amt))
		return sb.toString();
	
	// Input without a point returns an empty string, and so does "12.", whose split yields only
	// one part.
	if(amt.contains("."))
	{
		//根据(.)先分割字符串
		String[] str = amt.split("\\.");
		if(str.length==2)
		{
			if(str[0].length()>1)
			{
				DecimalFormat df = new DecimalFormat(); 
				String style="##,###"; 
				df.applyPattern(style);// 将格式应用于格式化器 
				// The integer part goes through a double and DecimalFormat's "##,###" pattern,
				// using the default locale's separator: "1234567.89" gives "1,234,567.89". A
				// one-character integer part is appended unchanged.
				String format = df.format(Double.parseDouble(str[0])); 
				sb.append(format).append(".").append(str[1]);
			}
			else
			{
				sb.append(amt);
			}
		}
	}
	
	return sb.toString();
}

	/**
	 * 屏蔽电话号码中间四位
	 */
	public static String maskPhoneNumber(String pho)
	{
		StringBuilder sb=new StringBuilder();
		// Input that is not exactly 11 characters returns ""; null throws. "12345678901" gives
		// "123****8901".
		if(pho.length()!=11)
			return "";
		else
			sb.append(pho.substring(0, 3)).append("****").append(pho.substring(7, 11));
			return sb.toString();
	}

}
