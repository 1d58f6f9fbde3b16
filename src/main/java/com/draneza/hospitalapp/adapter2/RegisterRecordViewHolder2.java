/*
 * Caches the views of one registration-record row; RegisterRecordAdapter2 looks them all up once
 * at inflation and reuses them through the view tag.
 */
package com.draneza.hospitalapp.adapter2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RegisterRecordViewHolder2 
{
	LinearLayout mainLayout;
	TextView hospitalView;
	TextView titleView;
	TextView agencyView;
	TextView refundView;
	TextView nameView;
	TextView serialView;
	TextView timeView;
	Button cancelButton;
	ImageView refundIcon;
	RelativeLayout relativeLayout;
}
