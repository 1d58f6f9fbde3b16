/*
 * Shows prescription records (maps read by the keys "prescriptionName", "prescriptionFee" and
 * "prescriptionNo") as list rows, each with a checkbox, and keeps each row's checked state in a
 * map keyed by row position. The constructor fills the map for every position, and selectAll or
 * setAllChecked overwrite it later. Ticking a box writes the new state into the map, redraws the
 * list and sends message 1 to the handler of the hosting PayInfoBDActivity. getTotalFee then works
 * out the sum of the checked rows from the fee strings each time it is called.
 */
package com.draneza.hospitalapp.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.activity.baoding.PayInfoBDActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrescriptionAdapter2 extends BaseAdapter implements
		CompoundButton.OnCheckedChangeListener {
	private Context context = null;
	private List<Map<String, Object>> records = null;
	View cachedView;
	private HashMap<Integer, Boolean> checkedMap;
	PrescriptionViewHolder2 holder;
	private double totalFee;
	public boolean allChecked = false;
	public static SimpleDateFormat compactDateFormat = new SimpleDateFormat(
			"yyyyMMdd");
	public static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");
	private int spareCount;

	public PrescriptionAdapter2(Context context,
			List<Map<String, Object>> records) {
		this.context = context;
		this.records = records;

		checkedMap = new HashMap<Integer, Boolean>();
		for (int i = 0; i < records.size(); i++) {

			// allChecked is still false while the constructor runs, so every position starts out
			// unchecked here.
			if (allChecked == true) {
				checkedMap.put(i, true);
			} else {

				checkedMap.put(i, false);
			}

		}
	}

	public void selectAll() {
		for (int i = 0; i < records.size(); i++) {
			getCheckedMap().put(i, true);
		}
	}

	public void setCheckedMap(HashMap<Integer, Boolean> checkedMap) {
		this.checkedMap = checkedMap;
	}

	public void setAllChecked(boolean allChecked) {
		for (int i = 0; i < records.size(); i++) {
			getCheckedMap().put(i, allChecked);
		}
	}

	public HashMap<Integer, Boolean> getCheckedMap() {
		return checkedMap;
	}

	/**
	 * Adds up the fee of each checked row by parsing its fee string again, e.g. checked fees
	 * "12.5" and "3" give 15.5. Every position from 0 to size-1 needs an entry in checkedMap,
	 * because a missing one fails when the Boolean is unboxed.
	 */
	public double getTotalFee() {
		Double totalFee=0.0;
		for(int i=0;i<records.size();i++){
			if(checkedMap.get(i)){
				totalFee=totalFee+Double.valueOf((String)records.get(i).get("prescriptionFee"));
			}
		}
		return totalFee;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

        Map<String, Object> record = records.get(position);
        if (convertView == null) {
            holder = new PrescriptionViewHolder2(this);
            // The view is inflated without a parent, and the holder is stored as its tag so a
            // recycled row skips the findViewById lookups.
            convertView = View.inflate(context, R.layout.bd_item3_pay_chufang, null);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_chufang);
            holder.feeView = (TextView) convertView.findViewById(R.id.tv_payfee);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_kaiju);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.box_danxuan);
            convertView.setTag(holder);
            cachedView = convertView;

        } else {
            holder = (PrescriptionViewHolder2) convertView.getTag();
        }

        holder.nameView.setText((String) record.get("prescriptionName"));

        String fee = (String) record.get("prescriptionFee");
        // Rounds half-up to two places before display, e.g. "12.345" becomes 12.35; the double's
        // own text form is shown, so "12.3" appears as 12.3元 and not 12.30元.
        Double d3 = new BigDecimal(fee).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        holder.feeView.setText(d3 + "元");
        holder.dateView.setText((String) record.get("prescriptionNo"));


        // The tag is set before setChecked, so any change callback fired on a recycled row records
        // against this row's position and not the old one.
        holder.checkBox.setTag(position);
        // While the map has entries, it must hold one for this position, or unboxing the missing
        // value fails.
        if (checkedMap.size() != 0) {

            if (checkedMap.get(position)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

        }
        holder.checkBox.setOnCheckedChangeListener(this);


        return convertView;
    }

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Reads the row position that getView stored as the checkbox tag.
		Integer index = (Integer) buttonView.getTag();
		CheckBox box = (CheckBox) buttonView.findViewWithTag(index);
		checkedMap.put(index, isChecked);
		totalFee = totalFee
				- Double.valueOf((String) records.get((int) index).get(
						"prescriptionFee"));
		notifyDataSetChanged();
        ((PayInfoBDActivity) context).handler.sendEmptyMessage(1);

	}

}
