/*
 * Holds the five text views of one card record row, stored in the row tag for reuse.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.TextView;

/**
 * 医保卡记录viewHolder
 */
class HealthCardViewHolder {
    TextView hospitalNameView;
    TextView moneyView;
    TextView dateView;
    TextView timeView;
    TextView numberView;
}
