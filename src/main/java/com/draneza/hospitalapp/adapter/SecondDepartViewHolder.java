/*
 * Holds the single department-name text view of a second-level department row.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.TextView;

/**
 * 科室信息查询二级界面holder
 *
 */
class SecondDepartViewHolder {
	TextView departmentView;
}
