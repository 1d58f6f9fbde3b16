/*
 * Caches the child views of one report row; ReportAdapter fills them once, when the row is
 * inflated.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 检查报告单holder
 */
class ReportViewHolder {
	TextView nameView;
	TextView examClassView;
	TextView deptNameView;
	TextView statusView;
	ImageView statusImageView;
	Button infoButton;
	
	public ReportViewHolder(){}
}
