package com.draneza.hospitalapp.adapter2;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Groups one clinical record row's text views and its LinearLayout container so they can be looked
 * up once and reused.
 */
class ClinicalRecordHolder {
	TextView titleView;
	TextView valueView;
	TextView subtitleView;
	LinearLayout container;
	TextView priceView;
	TextView moneyView;
	TextView statusView;
	TextView cardNoView;
	TextView doctorView;
	TextView timeView;
}
