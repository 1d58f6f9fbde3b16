/*
 * Caches the child views of one health-card city row so CityAdapter looks them up only when the
 * row is first inflated.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 健康卡城市条目holder
 */
class CityViewHolder {
	RelativeLayout layout;
	ImageView imageView;
	TextView nameView;
	TextView addressView;
	TextView mapButton;

	public CityViewHolder() {

	}
}
