/*
 * Caches one function cell's icon, name and clickable layout for reuse.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 首页功能
 *
 */
class FunctionViewHolder {
	ImageView icon;
	TextView name;
	LinearLayout grid;

}
