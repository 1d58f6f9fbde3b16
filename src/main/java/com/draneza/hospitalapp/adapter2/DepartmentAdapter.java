/*
 * Shows a list of department maps as one text row each, reading the name stored under "Ks_Name".
 * Rows are reused through a DepartmentViewHolder kept in the view tag. updateData swaps the whole
 * list and then asks the list view to redraw.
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

public class DepartmentAdapter extends BaseAdapter{

	
	private Context context=null;
	private List<Map<String,Object>> data=null;
	
	public DepartmentAdapter(Context context,List<Map<String,Object>> data)
	{
		this.context=context;
		this.data=data;
		
	}
	
	/**
	 * Replaces the list by reference. The notifyDataSetChanged call must follow so the view
	 * rereads getCount and rebinds the visible rows.
	 */
	public void updateData(List<Map<String,Object>> data)
	{
		//对传递进去的内容进行保存
		this.data=data;
		//通知列表内容发生变化
		notifyDataSetChanged();
			
		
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
		// The id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DepartmentViewHolder holder;
		if (convertView == null) {
			holder = new DepartmentViewHolder(this);
			convertView = View.inflate(context, R.layout.item_bd_departments, null);
			holder.departmentName = (TextView) convertView.findViewById(R.id.tv_departmentId);
			convertView.setTag(holder);
		} else {
			holder = (DepartmentViewHolder) convertView.getTag();
		}
		Map<String,Object> map= data.get(position);			
		holder.departmentName .setText((String) map.get("Ks_Name"));		
		return convertView;
	}

}
