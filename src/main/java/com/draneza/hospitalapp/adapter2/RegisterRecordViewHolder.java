/*
 * Caches every view of one appointment row, so reused rows skip the lookups by id. The adapter
 * puts the doctor name in serialNo and uses refundIcon as the refund marker.
 */
package com.draneza.hospitalapp.adapter2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 挂号记录Holder
 * 
 */
class RegisterRecordViewHolder {
	Button cancelButton;
	TextView refundStatus; //是否可退标志	
	TextView patientName;  //用户名字	
	TextView time;
	LinearLayout container;
    ImageView refundIcon;
	RelativeLayout itemLayout;//整个 item 布局
	TextView hospitalName;		
	TextView title;
	TextView agencyFlag;

	TextView serialNo;	
}
