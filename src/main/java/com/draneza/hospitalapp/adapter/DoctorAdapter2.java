/*
 * Adapts a list of Doctor beans to list rows inflated from doctor_item, filling four text views
 * per row. A recycled row passed in as convertView keeps its DoctorViewHolder2 in the view tag, so
 * getView only looks the views up once per inflated row.
 */
package com.draneza.hospitalapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.http.bean.Doctor;

import java.util.List;

public class DoctorAdapter2 extends BaseAdapter {

	private Context context;
	private List<Doctor> doctors;

	public DoctorAdapter2(Context context, List<Doctor> doctors) {
		super();
		this.context = context;
		this.doctors = doctors;
	}

	@Override
	public int getCount() {
		// The list is kept by reference, so a caller that changes it must call
		// notifyDataSetChanged for the count to be re-read.
		return doctors.size();
	}

	@Override
	public Object getItem(int position) {
		return doctors.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow the row's place and not the doctor it
		// shows.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DoctorViewHolder2 viewHolder;
		if (convertView == null) {
			viewHolder = new DoctorViewHolder2();
			convertView = LayoutInflater.from(context).inflate(R.layout.doctor_item, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.tvTitle);
			viewHolder.clinicType = (TextView) convertView.findViewById(R.id.tvClinicType);
			viewHolder.clinicLabel = (TextView) convertView.findViewById(R.id.tvClinicLabel);
			viewHolder.speciality = (TextView) convertView.findViewById(R.id.tvSpeciality);
			// Storing the holder as the tag is what lets recycled rows take the else branch below.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DoctorViewHolder2) convertView.getTag();
		}

		Doctor doctor = doctors.get(position);
		// Name and department are joined with full-width parentheses, e.g. a doctor "A" in
		// department "B" shows as "A（B）".
		viewHolder.title.setText(doctor.getDoctor() + "（" + doctor.getDeptname() + "）");

		// Appending an empty string turns a null field into the text "null" rather than passing
		// null to setText.
		viewHolder.clinicType.setText(doctor.getClinicclass() + "");
		viewHolder.clinicLabel.setText(doctor.getCliniclabel() + "");
		viewHolder.speciality.setText(doctor.getSpeciality() + "");

		return convertView;
	}

}
