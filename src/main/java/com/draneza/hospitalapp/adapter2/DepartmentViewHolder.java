/*
 * Holds the department name view of one reused row, plus the adapter that owns it.
 */
package com.draneza.hospitalapp.adapter2;

import android.widget.TextView;

/**
 * 选择科室Holder
 *
 */
class DepartmentViewHolder {

	TextView departmentName;
	final DepartmentAdapter adapter;
	DepartmentViewHolder(DepartmentAdapter adapter)
	{
		this.adapter=adapter;
		
	}
}
