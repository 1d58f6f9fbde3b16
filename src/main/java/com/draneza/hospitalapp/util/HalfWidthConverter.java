/*
 * Replaces full-width characters in a TextView's text with their half-width forms and writes the
 * result back into the same view.
 */
package com.draneza.hospitalapp.util;

import android.widget.TextView;

/** 
 * 全角转换为半角：全角空格为12288，半角空格为32；
 * 其他字符全角(65281-65374)与半角(33-126)的对应关系是：均相差65248 
 */
public class HalfWidthConverter {  
	
	
	/**
	 * 将全角转换成半角
	 * @param input
	 * @return
	 */
	private static String toHalfWidth(String input){
		char[] c = input.toCharArray();  
		for (int i = 0; i< c.length; i++) {  
			if (c[i] == 12288) {   
				c[i] = (char) 32;   
				continue;  
			}
			// The strict bounds cover 65281 to 65374; for example, 'Ａ' at 65313 becomes 65, which
			// is 'A'.
			if (c[i]> 65280&& c[i]< 65375){
				c[i] = (char) (c[i] - 65248);  
			}
		}  
		return new String(c);  
	}
	
		
	public static void convertTextToHalfWidth(TextView textView){
		textView.setText(toHalfWidth(textView.getText().toString()));
	}

}
