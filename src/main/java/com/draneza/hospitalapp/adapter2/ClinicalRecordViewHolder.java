/*
 * Caches a fee row's layout and text views so that ClinicalRecordAdapter looks them up only once
 * per inflated row.
 */
package com.draneza.hospitalapp.adapter2;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 门诊医药费 数据展示
 */
class ClinicalRecordViewHolder {
	RelativeLayout layoutView;

	private TextView priceView;
	private TextView subtitleView;
	TextView nameView;
	TextView valueView;
	TextView feeView;
	TextView deptView;
	
}
