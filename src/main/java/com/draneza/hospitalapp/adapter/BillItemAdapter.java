/*
 * List adapter that renders each charge Item of a bill into a row, reusing recycled row views and
 * using the list position as the item id.
 */
package com.draneza.hospitalapp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.activity.ClinicalBillDetailActivity;
import com.draneza.hospitalapp.http.bean.Item;

import java.util.List;

/**
 * 单据明细中的收费项目
 */
public class BillItemAdapter extends BaseAdapter {

	private ClinicalBillDetailActivity activity;
	private List<Item> items;

	public BillItemAdapter(ClinicalBillDetailActivity activity, List<Item> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent, so the layout params of the row layout's root are not
			// applied.
			convertView = View.inflate(activity, R.layout.item_bd_pay_chufang_info, null);
		}
		// Every field is rewritten on each call because a recycled row still shows the previous
		// item's text. Price and cost get a 元 suffix; amount and unit are joined with no space, so
		// 2 and box give 2box.
		Item item = items.get(position);
		((TextView) convertView.findViewById(R.id.tv_xm_mc)).setText(item.getName() + "");
		((TextView) convertView.findViewById(R.id.tv_cf_gg)).setText(item.getSpec() + "");
		((TextView) convertView.findViewById(R.id.tv_cf_dj)).setText(item.getPrice() + "元");
		((TextView) convertView.findViewById(R.id.tv_cf_sl)).setText(item.getAmount() + item.getUnit());
		((TextView) convertView.findViewById(R.id.tv_cf_je)).setText(item.getCost() + "元");
		return convertView;
	}
}
