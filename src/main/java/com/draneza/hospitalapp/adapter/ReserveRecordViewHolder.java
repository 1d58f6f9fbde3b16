package com.draneza.hospitalapp.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 预约记录holder
 */
class ReserveRecordViewHolder {
	/**
	 * Cached child views of one reservation row, kept in the row's tag.
	 */
	LinearLayout layout;
	TextView titleView;
	TextView nameView;
	TextView timeView;
	Button cancelButton;
	
	public ReserveRecordViewHolder(){}
}
