/*
 * Caches the four text views of one doctor row for reuse.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.TextView;

/**
 * 医生信息
 *
 */
class DoctorViewHolder2 {
	TextView title;
	TextView clinicType;
	TextView clinicLabel;
	TextView speciality;

}
