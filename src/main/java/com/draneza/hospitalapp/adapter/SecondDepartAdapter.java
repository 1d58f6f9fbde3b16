/*
 * Binds second-level departments to list rows and highlights the row at selectedPosition. Callers
 * change state through setSelectedPosition, setFirstDepart and setDeparts. None of these redraws
 * the list by itself, so changes show only when rows are bound again. Both colors are read from
 * resources once, in the constructor.
 */
package com.draneza.hospitalapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.http.bean.DepartFirst;
import com.draneza.hospitalapp.http.bean.DepartSecond;

import java.util.List;

/**
 * 科室二级条目适配器
 */
public class SecondDepartAdapter extends BaseAdapter {
	private Context context;
	private List<DepartSecond> departs;
	private int titleColor;
	private int highlightColor;
	/**
	 * A value of -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;
	private DepartFirst firstDepart = new DepartFirst();
	
	public SecondDepartAdapter(List<DepartSecond> departs, Context context){
		this.departs = departs;
		this.context = context;
		this.highlightColor = this.context.getResources().getColor(R.color.orange);
		this.titleColor = this.context.getResources().getColor(R.color.title_blue);
	}
	
	public void setSelectedPosition(int selectedPosition){
		this.selectedPosition = selectedPosition;
	}
	
	public void setFirstDepart(DepartFirst firstDepart){
		this.firstDepart = firstDepart;
	}
	
	/**
	 * Only replaces the list reference; getCount and getView read the new list the next time rows
	 * are bound.
	 */
	public void setDeparts(List<DepartSecond> depart){
		this.departs = depart;
	}

	@Override
	public int getCount() {
		// departs is dereferenced here, so neither the constructor nor setDeparts may leave it
		// null.
		return this.departs.size();
	}

	@Override
	public Object getItem(int position) {
		return this.departs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup paramViewGroup) {
		SecondDepartViewHolder holder;
		if(convertView == null){
			holder = new SecondDepartViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.seconddepart_item, null);
			holder.departmentView = (TextView) convertView.findViewById(R.id.tvDepartment);
			convertView.setTag(holder);
		}else{
			holder = (SecondDepartViewHolder) convertView.getTag();
		}
		DepartSecond depart = this.departs.get(position);
		holder.departmentView.setText(depart.getSubKs_Name() + "");
		// The selected row gets title-blue text on the select background. Other rows get black
		// text on the plain background, which resets recycled rows.
		if(position == this.selectedPosition){
			holder.departmentView.setTextColor(this.titleColor);
			holder.departmentView.setBackgroundResource(R.drawable.text_background_select);
		}else{
			holder.departmentView.setTextColor(Color.BLACK);
			holder.departmentView.setBackgroundResource(R.drawable.text_background);
		}
		return convertView;
	}

}
