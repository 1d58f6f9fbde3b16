/*
 * Lists billing sheets with a check state per row, shown by a background drawable chosen from
 * sheet class and state. A tap on a row's check view does not toggle anything here.
 * SheetCheckClickListener sends a message to the handler given by the caller. setCheckStates
 * replaces the states and redraws the list.
 */
package com.draneza.hospitalapp.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.http.bean.Sheet;
import com.draneza.saf.base.BaseActivity;
import com.draneza.saf.utils.ConvertUtils;

import java.util.List;

public class SheetAdapter extends BaseAdapter {

	private BaseActivity activity;
	private List<Sheet> sheets;
	/**
	 * Needs one entry per sheet, in the same order. getView indexes it by position, so a shorter
	 * list throws.
	 */
	List<Boolean> checkStates;
	/**
	 * Receives the check-tap messages built by SheetCheckClickListener.
	 */
	Handler handler;

	public SheetAdapter(BaseActivity activity, Handler handler, List<Sheet> sheets, List<Boolean> checkStates) {
		super();
		this.activity = activity;
		this.handler = handler;
		this.sheets = sheets;
		this.checkStates = checkStates;
	}

	/**
	 * Replacing the list and notifying makes every visible row rebind with its new background.
	 */
	public void setCheckStates(List<Boolean> checkStates) {
		this.checkStates = checkStates;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return sheets.size();
	}

	@Override
	public Object getItem(int position) {
		return sheets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SheetViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new SheetViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.clinicalbill_item, null);
			viewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.rltMain);
			viewHolder.checkView = (TextView) convertView.findViewById(R.id.tvCheck);
			viewHolder.sheetNo = (TextView) convertView.findViewById(R.id.tvSheetNo);
			viewHolder.type = (TextView) convertView.findViewById(R.id.tvType);
			viewHolder.dept = (TextView) convertView.findViewById(R.id.tvDept);
			viewHolder.price = (TextView) convertView.findViewById(R.id.tvPrice);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SheetViewHolder) convertView.getTag();
		}

		Sheet sheet = sheets.get(position);
		// Concatenation turns a null sheet class into "null", which matches none of the branches
		// below.
		String isXiYaoFei = sheet.getSheetclass() + "";
		// Classes A, C and D each have a checked and an unchecked drawable. Any other class leaves
		// the layout's background unchanged.
		if (checkStates.get(position)) {
			if ("A".equals(isXiYaoFei)) {
				viewHolder.layout.setBackgroundResource(R.drawable.checkbox_cf);
			} else if ("C".equals(isXiYaoFei)) {
				viewHolder.layout.setBackgroundResource(R.drawable.checkbox_jy);
			} else if ("D".equals(isXiYaoFei)) {
				viewHolder.layout.setBackgroundResource(R.drawable.checkbox_jc);
			}
		} else {
			if ("A".equals(isXiYaoFei)) { // 中西
				viewHolder.layout.setBackgroundResource(R.drawable.uncheckbox_cf);
			} else if ("C".equals(isXiYaoFei)) { // 检验
				viewHolder.layout.setBackgroundResource(R.drawable.uncheckbox_jy);
			} else if ("D".equals(isXiYaoFei)) { // 检查
				viewHolder.layout.setBackgroundResource(R.drawable.uncheckbox_jc);
			}
		}
		viewHolder.sheetNo.setText(sheet.getSheetno() + "");
		viewHolder.type.setText("（" + sheet.getSheetclassname() + "）");
		viewHolder.dept.setText(sheet.getDeptname() + "");
		// The fee is formatted by ConvertUtils.formatMoney from its string form.
		viewHolder.price.setText(ConvertUtils.formatMoney(sheet.getSheetfee() + ""));

		// set onclick listeners
		viewHolder.layout.setOnClickListener(new SheetRowClickListener(this));
		// The position is kept in the view's tag as well as in the listener built next.
		viewHolder.checkView.setTag(position);
		// The listener captures this row's position, so a recycled view gets a fresh listener with
		// its new position.
		viewHolder.checkView.setOnClickListener(new SheetCheckClickListener(this, position));

		return convertView;
	}
}
