/*
 * Caches the icon, the label and the clickable container of one reused function cell.
 */
package com.draneza.hospitalapp.adapter2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 功能列表视图持有者
 *
 */
class FunctionViewHolder {
	ImageView icon;
	TextView name;
	LinearLayout container;
}
