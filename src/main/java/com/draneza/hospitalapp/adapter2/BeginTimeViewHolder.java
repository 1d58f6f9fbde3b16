/*
 * Holds the time-span and remaining-count views of one time-slot row for BeginTimeAdapter's reuse.
 */
package com.draneza.hospitalapp.adapter2;

import android.widget.TextView;

/**
 * 挂号时间  数据展示
 * 
 */
class BeginTimeViewHolder {
	TextView beginTimeView;
	TextView leftView;
}
