/*
 * Static helpers for text: filling ? placeholders in a string or in TextView text, turning an XML
 * response into a JSON string, grouping and rounding numbers, inserting a decimal point, and
 * checking external storage. fillTextPlaceholders wraps fillPlaceholders and turns its
 * count-mismatch exception into an empty result.
 */
package com.draneza.hospitalapp.util;

import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;

import com.draneza.saf.log.Logger2;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * 字符串处理工具类
 */
public class TextFormatUtils {
	/**
	 * Matched literally, including the double quotes and the lower-case gbk; a header written any
	 * other way is left in the string passed to the parser.
	 */
	private static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"gbk\"?>" ;
	
	/**
	 * 将TextView中?占位符填入值
	 * @param textView 输入一个TextView，有占位符
	 * @param values 存放占位符的值
	 */
	public static String  fillTextPlaceholders(TextView textView, String[] values) {
		String textStr = textView.getText().toString();
		String contentString = "";
		try {
			// Any exception, including a placeholder count mismatch, is logged and leaves the
			// result as "".
			contentString = fillPlaceholders(textStr, values);
		} catch(Exception e){
			Logger2.debug(e.getMessage());
		}
		return contentString;
	}
	/**
	 * 将xml格式转化成json格式
	 * @param xmlStr
	 * @return
	 * @throws JSONException
	 */
	public static String xmlToJson(String xmlStr) throws JSONException {
		// Newlines are removed before searching. When the gbk header is present, everything up to
		// and including it is cut off before parsing.
		xmlStr = xmlStr.replaceAll("\n", "");
		int headerNum = xmlStr.indexOf(XML_HEADER);
		String newXmlStr = headerNum < 0 ? xmlStr : xmlStr.substring(headerNum + XML_HEADER.length(), xmlStr.length());
		JSONObject xmlJSONObj = XML.toJSONObject(newXmlStr);
		return xmlJSONObj.toString();
	}

	/**
	 * 格式化数字 
	 * @param decimal 0整数 1最多保留1位小数 2最多保留2位小数
	 * @param value 传入的值""或者null时为""
	 * @return 格式化之后的字符串
	 */
	public static String formatNumber(String value, int decimal) {
		if(null!=value&&value.length()>=1){ //保证入参数不为空
			// Non-numeric text makes parseDouble throw NumberFormatException, which is not caught
			// here.
			double sValue = Double.parseDouble(value);
			NumberFormat nf=null;
			if(decimal!=0){
				StringBuffer decimalFormat=new StringBuffer();
				decimalFormat.append("###,###,###").append(".");
				for(int i=0;i<decimal;i++){
					decimalFormat.append("#");
				}
				//以###,###,###为格式化模板，每三位一组
				nf = new DecimalFormat(decimalFormat.toString());  
			}else{
				//以###,###,###为格式化模板，每三位一组
				nf = new DecimalFormat("###,###,###");  
			}
			return nf.format(sValue);
		} else {
			return "";
		}
	}
	
	
	/**
	 * 将字符串中的?占位符依次替换为给定的值
	 * @param strText 带?占位符的文本
	 * @param strs 依次填入占位符的值
	 * @return 替换后的字符串，strText为空时返回""
	 * @throws Exception 占位符个数与值的个数不一致时抛出
	 */
	public static String fillPlaceholders(String strText,String[] strs)throws Exception{
		String text = null;
		int holderStrNums=0;
		if(!TextUtils.isEmpty(strText)){
			// split drops trailing empty pieces, so "a?b?" gives the same two pieces as "a?b"; the
			// end-of-text check below corrects the count for that.
			String[] holdsStr = strText.split("\\?");
			holderStrNums= holdsStr.length;
			// One piece means either no ? at all or a single trailing ?. Exactly one value is
			// required, and replaceFirst treats $ and \ in that value as replacement syntax.
			if(holderStrNums == 1){
				if(holderStrNums!=strs.length) {
					String err = "holderStrNums="+holderStrNums+"\t  values_length="+strs.length;
					throw new Exception("缺少占位符，或给出的占位符值数目不对-" + err);
				}  
				text=strText.replaceFirst("\\?", strs[0]);
				return text;
			}else{
				int lastQuestionWZ = strText.lastIndexOf("?");
				boolean headHasQuestion = strText.startsWith("?");
				// When the last ? is not at the end, the final piece is trailing text, so "a?b?c"
				// counts 2 placeholders; when it is at the end, every piece precedes a ?, so
				// "a?b?" also counts 2.
				if((lastQuestionWZ<strText.length()-1) && headHasQuestion
				   ||(lastQuestionWZ<strText.length()-1) && (!headHasQuestion)){
					holderStrNums=holdsStr.length - 1;
				}else if((lastQuestionWZ==strText.length()-1) && (!headHasQuestion)
				     ||(lastQuestionWZ == strText.length()-1) && headHasQuestion){
					holderStrNums=holdsStr.length;
				}else{
					holderStrNums=0;
				}
			}
			if(holderStrNums!=strs.length) {
				String err = "holderStrNums="+holderStrNums+"\t  values_length="+strs.length;
				throw new Exception("缺少占位符，或给出的占位符值数目不对-" + err);
			}
			// Each piece is followed by its value, and the leftover tail piece is added after the
			// loop, so "a?b?c" with {"1","2"} becomes "a1b2c".
			StringBuilder builder = new StringBuilder();
			for(int i = 0; i < strs.length; i++) {
				if (i < holdsStr.length) {
					builder.append(holdsStr[i]).append(strs[i]);
				}else {
					builder.append(strs[i]);
				}
			}
			if(strs.length < holdsStr.length) {
				builder.append(holdsStr[strs.length]);
			}
			text =  builder.toString();
		}else{
			return "";
		}
		return text;
	}
	
	public static boolean  isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		// Only the read-write MEDIA_MOUNTED state counts; a read-only mount returns false.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 在指定位置插入小数点，并去掉开头的0
	 */
	public static String insertDecimalPoint(String string,int wz){
		// wz must lie between 0 and the string length or substring throws. Leading zeros are
		// stripped and a bare leading point gets one zero back, so ("00050", 3) becomes "000.50"
		// and then "0.50".
		String south = string.substring(0,wz);
		String north = string.substring(wz);
		String str = south+"."+north;
		while(str.indexOf("0") == 0){
			str=str.substring(1);
		}
		if(str.indexOf(".")==0){
			str= "0"+str;
		}
		return str;
	}
}
