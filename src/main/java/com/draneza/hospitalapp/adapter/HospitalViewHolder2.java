package com.draneza.hospitalapp.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches one hospital row's image, name, address, map button and item layout, so getView skips
 * repeated findViewById lookups.
 */
class HospitalViewHolder2 {
	ImageView imageView; // 医院图片显示
	TextView nameView;
	TextView addressView;
	TextView mapButton;
	RelativeLayout layoutView;
}
