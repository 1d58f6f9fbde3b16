/*
 * Shows one row per Doctor with name and department, hospital and speciality, inflated from
 * item_myexpert and recycled through a DoctorViewHolder in the row tag. Tapping a row's item
 * layout opens the expert detail screen for that doctor through a DoctorClickListener. The context
 * field has package access, and that listener reads it to start the activity.
 */
package com.draneza.hospitalapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.http.bean.Doctor;

import java.util.List;

/**
 * 专家adapter
 */
public class DoctorAdapter extends BaseAdapter {
	private List<Doctor> doctors;
	Context context;

	public DoctorAdapter(Context context, List<Doctor> doctors) {
		this.context = context;
		this.doctors = doctors;
	}

	@Override
	public int getCount() {
		return doctors.size();
	}

	@Override
	public Object getItem(int position) {
		return doctors.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DoctorViewHolder holder = null;

		if (convertView == null) {
			holder = new DoctorViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_myexpert, null);


			// 空白处layout
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.lltItem);

			// 医生姓名、科室
			holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
			// 医院名称
			holder.hospitalView = (TextView) convertView.findViewById(R.id.tvHospital);
			// 专长
			holder.specialityView = (TextView) convertView.findViewById(R.id.tvSpeciality);

			convertView.setTag(holder);
		} else {
			holder = (DoctorViewHolder) convertView.getTag();
		}

		final Doctor doctor = doctors.get(position);
		if (doctor != null) {
			// The title is the doctor name followed by the department in full-width brackets, so
			// name X and department Y give "X（Y）".
			holder.titleView.setText(doctor.getDoctor() + "（" + doctor.getDeptname() + "）");
			holder.hospitalView.setText(doctor.getHosname() + "");
			holder.specialityView.setText(doctor.getSpeciality() + "");
			// A new listener is set on every bind, so a recycled row opens the doctor it currently
			// shows, not the one it was first built for.
			holder.itemLayout.setOnClickListener(new DoctorClickListener(this, doctor));
		}

		return convertView;
	}



}
