/*
 * Caches the four views of one doctor row so recycled rows skip findViewById.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 专家ViewHolder
 */
class DoctorViewHolder {
    LinearLayout itemLayout;
    TextView titleView;
    TextView hospitalView;
    TextView specialityView;
}
