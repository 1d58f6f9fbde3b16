/*
 * Caches the department name text view of one row, stored in the row's tag for reuse.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.TextView;

/**
 * 科室ViewHolder
 */
class DepartmentViewHolder {

    TextView nameView;

}
