/*
 * Holds the two text views of a row that shows a pair of text items.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.TextView;

/**
 * 说明：两个文本项的holder
 */
class TextPairViewHolder {

	TextView firstText;
	TextView secondText;
	
	public TextPairViewHolder(){
		
	}
}
