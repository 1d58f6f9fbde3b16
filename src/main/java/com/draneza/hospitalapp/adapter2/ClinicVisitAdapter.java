/*
 * Shows a list of string-keyed maps as rows, one map per row, with the patient name, hospital name
 * and card number. getView inflates a row only when there is none to reuse. It keeps the row's
 * text views in a ClinicVisitViewHolder stored in the view tag, so reused rows skip the lookups by
 * id.
 */
package com.draneza.hospitalapp.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneza.hospitalapp.R;

import java.util.List;
import java.util.Map;

/**
 * 就诊人列表适配器
 *
 */
public class ClinicVisitAdapter extends BaseAdapter{

	private Context context=null;
	/**
	 * Held by reference, not copied, so getCount, getItem and getView always read the caller's
	 * current list.
	 */
	private List<Map<String,Object>> data=null;
	
	public ClinicVisitAdapter(Context context,List<Map<String,Object>> data)
	{
		this.context=context;
		this.data=data;
		
		
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClinicVisitViewHolder holder;
		if (convertView == null) {
			holder = new ClinicVisitViewHolder(this);
			convertView = View.inflate(context, R.layout.item_bd_my_jiuzhen, null);
			holder.visitName = (TextView) convertView.findViewById(R.id.tv_namezhenliao);
			holder.hospitalName = (TextView) convertView.findViewById(R.id.tv_namehospat);
			holder.cardNumber = (TextView) convertView.findViewById(R.id.tv_zhenjian_hao);
			// Storing the holder in the tag is what lets the else branch below recover it when the
			// row is reused.
			convertView.setTag(holder);
		} else {
			holder = (ClinicVisitViewHolder) convertView.getTag();
		}

		final Map<String,Object> map= data.get(position);
		
		
		// Each value is cast to String, so a non-string value under these keys throws outside the
		// try below.
		holder.visitName .setText((String) map.get("username"));
		holder.hospitalName.setText((String) map.get("Yy_Name"));
		holder.cardNumber.setText((String) map.get("cardno"));
				
		// A displayNo containing '#' replaces the card number with the text before the first '#'
		// and sends the text after it to serialNo. For "A#B" the card shows "A". Any exception,
		// including a missing key or nothing after the '#', is swallowed, and whatever text was
		// already set stays.
		String displayNo = (String)map.get("displayNo");
		try {
			if(displayNo.indexOf("#")!=-1){
				String[] sourceStrArray = displayNo.split("#");
				holder.cardNumber.setText(sourceStrArray[0]);
				holder.serialNo.setText(sourceStrArray[1]);
			}
		} catch (Exception e) {

		}
		
		
		
		return convertView;
		
		
	}

}
