/*
 * Caches one sheet row's layout, check mark and text views for reuse by SheetAdapter.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 处方单
 *
 */
class SheetViewHolder {
	RelativeLayout layout;
	TextView checkView; // 是否选中（勾）
	TextView sheetNo;
	TextView type;
	TextView dept;
	TextView price;

}
