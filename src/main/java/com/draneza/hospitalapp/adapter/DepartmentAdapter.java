/*
 * Lists first-level departments by name and highlights one selected row. getView reads
 * selectedPosition on each call, so a caller sets it with setSelectedPosition and the list must
 * redraw before the highlight moves. The selected row gets the title colour and the
 * text_background drawable; every other row is reset to black text on bg_gh_white, which also
 * clears the highlight from a recycled row. Colours are resolved once from resources in the
 * constructor.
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

import java.util.List;

/**
 * 科室adapter
 */
public class DepartmentAdapter extends BaseAdapter {

	private List<DepartFirst> departments;
	private Context context;

	private int titleColor;
	private int backgroundColor;
	private int selectedColor;

	/**
	 * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;

	public DepartmentAdapter(List<DepartFirst> departments, Context context) {
		this.departments = departments;
		this.context = context;

		selectedColor = context.getResources().getColor(R.color.orange);
		backgroundColor = context.getResources().getColor(R.color.app_bg);

		titleColor = context.getResources().getColor(R.color.title_blue);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	/**
	 * Replaces the backing list; as with any BaseAdapter, the list view shows the new rows only
	 * after notifyDataSetChanged is called.
	 */
	public void setDepartments(List<DepartFirst> departments) {
		this.departments = departments;
	}

	@Override
	public int getCount() {
		return departments.size();
	}

	@Override
	public Object getItem(int position) {
		return departments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DepartmentViewHolder holder = null;

		if (convertView == null) {
			holder = new DepartmentViewHolder();
			convertView = LayoutInflater.from(context).inflate(
                    R.layout.maindepart_item, null);

			holder.nameView = (TextView) convertView
					.findViewById(R.id.tvDepartment);

			convertView.setTag(holder);
		} else {
			holder = (DepartmentViewHolder) convertView.getTag();
		}

		DepartFirst current = departments.get(position);
		holder.nameView.setText(current.getKs_Name());

		if (position == selectedPosition) {
			holder.nameView.setTextColor(titleColor);
			holder.nameView.setBackgroundResource(R.drawable.text_background);
		} else {
			holder.nameView.setTextColor(Color.BLACK);
			holder.nameView.setBackgroundResource(R.drawable.bg_gh_white);
		}

		return convertView;
	}

}
