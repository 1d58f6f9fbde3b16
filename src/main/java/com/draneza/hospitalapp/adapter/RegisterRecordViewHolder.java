/*
 * Caches one registerrecord_item row's views so RegisterRecordAdapter looks them up once on
 * inflation and reuses them from the row tag when the row is recycled.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 挂号记录viewHolder
 */
class RegisterRecordViewHolder {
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
