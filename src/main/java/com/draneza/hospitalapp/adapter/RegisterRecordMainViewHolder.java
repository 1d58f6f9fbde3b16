/*
 * Caches one registerrecord_item_main row's views so RegisterRecordMainAdapter looks them up once
 * on inflation and reuses them through the row tag after recycling.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 挂号记录Main Viewholder
 */
class RegisterRecordMainViewHolder {// 挂号记录主界面
	LinearLayout mainLayout;

	TextView hospitalView;
	TextView refundView;
	TextView titleView;
	TextView agencyView;
	TextView nameView;
	TextView serialNoView;
	TextView timeView;

	Button cancelButton;
	ImageView refundIcon;

	RelativeLayout container;
}
