/*
 * Caches the views of one hospital row, including the text view used as the map button.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 医院ViewHolder
 */
class HospitalViewHolder {
    RelativeLayout itemLayout;
    ImageView imageView;
    TextView hospitalName;
    TextView address;
    TextView mapButton;
}
