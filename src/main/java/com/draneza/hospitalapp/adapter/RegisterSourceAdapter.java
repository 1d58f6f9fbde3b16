/*
 * Lists bookable appointment slots as RegisterSource beans, inflating departsource_item for each.
 * A row shows time, price, doctor, speciality and remaining count. Each row's register button gets
 * a RegisterClickListener holding that row's source, which opens the confirm screen. The
 * remaining-count string drives visibility: "0" hides the button and shows a no-slot label, while
 * other values show the count and the button.
 */
package com.draneza.hospitalapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.http.bean.RegisterSource;
import com.draneza.saf.utils.ConvertUtils;

import java.util.List;

public class RegisterSourceAdapter extends BaseAdapter {

	private List<RegisterSource> sources;
	private Activity activity;

	Context context;
	private int sourceType;

	public RegisterSourceAdapter(Context context, List<RegisterSource> sources, int sourceType, Activity activity) {
		super();
		this.context = context;
		this.sources = sources;
		this.sourceType = sourceType;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return sources.size();
	}

	@Override
	public Object getItem(int position) {
		return sources.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RegisterSourceViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new RegisterSourceViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.departsource_item, null);
			viewHolder.registerButton = (Button) convertView.findViewById(R.id.btnRegister);
			viewHolder.firstLabel = (TextView) convertView.findViewById(R.id.tvFirst);
			viewHolder.title = (TextView) convertView.findViewById(R.id.tvTitle);
			viewHolder.time = (TextView) convertView.findViewById(R.id.tvTime);
			viewHolder.price = (TextView) convertView.findViewById(R.id.tvPrice);
			viewHolder.doctor = (TextView) convertView.findViewById(R.id.tvDoctor);
			viewHolder.speciality = (TextView) convertView.findViewById(R.id.tvSpeciality);
			viewHolder.surplusNo = (TextView) convertView.findViewById(R.id.tvSurplusNo);
			viewHolder.surplusLabel = (TextView) convertView.findViewById(R.id.tvTextViewNo);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RegisterSourceViewHolder) convertView.getTag();
		}

		// Both branches set the visibility, so a recycled row moved to or from the top position is
		// always correct. Only the first row hides firstLabel.
		if (position == 0) {
			viewHolder.firstLabel.setVisibility(View.GONE);
		} else {
			viewHolder.firstLabel.setVisibility(View.VISIBLE);
		}

		RegisterSource source = sources.get(position);
		viewHolder.title.setText(source.getClinicType() + "（" + source.getClinicType() + "）");

		try {
			// The time description is split on "至", and the first five characters of each half are
			// kept. For example, "08:00:00至11:30:00" becomes "08:00-11:30". A missing half or a
			// piece shorter than five characters throws, is caught, and leaves the time view
			// unchanged.
			String[] arr = source.getTimeDesc().split("至");
			String s1 = arr[0].substring(0, 5);
			String s2 = arr[1].substring(0, 5);
			String time = s1 + "-" + s2;
			// Two spaces separate the visit date from the time range.
			viewHolder.time.setText(source.getVisitDate() + "  " + time);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The charge is turned into a string before formatMoney, so a null charge arrives as the
		// text "null".
		viewHolder.price.setText(ConvertUtils.formatMoney(source.getCharge() + ""));
		// An empty, null or literal "null" doctor name falls back to "待定" (to be decided).
		if (source.getDoctorName() != null && !source.getDoctorName().equals("")
				&& !source.getDoctorName().equals("null")) {
			viewHolder.doctor.setText(source.getDoctorName() + "");
		} else {
			viewHolder.doctor.setText("待定");
		}
		if (source.getClinicRest().equals("") || source.getClinicRest().equals(null)
				|| source.getClinicRest().equals("null")) {
			viewHolder.surplusLabel.setVisibility(View.GONE);
			viewHolder.surplusNo.setVisibility(View.GONE);
			viewHolder.registerButton.setVisibility(View.VISIBLE);
		}

		// "0" means no slots left: the count view shows "无号源" and the button is hidden so the slot
		// cannot be booked.
		if (source.getClinicRest().equals("0")) {
			viewHolder.surplusLabel.setVisibility(View.GONE);
			viewHolder.surplusNo.setText("无号源");
			viewHolder.registerButton.setVisibility(View.GONE);
		} else {
			// Any other non-empty count shows the label "剩余号源:" before it. For example, "5" shows
			// that label, the count 5 and a visible button.
			if (!source.getClinicRest().equals("") && !source.getClinicRest().equals("0")) {
				viewHolder.surplusLabel.setVisibility(View.VISIBLE);
				viewHolder.surplusLabel.setText("剩余号源:");
			}
			viewHolder.surplusNo.setVisibility(View.VISIBLE);
			viewHolder.surplusNo.setText(source.getClinicRest() + "");
			viewHolder.registerButton.setVisibility(View.VISIBLE);
		}
		if (!source.getSpeciality().equals("") && !source.getSpeciality().equals(null)
				&& !source.getSpeciality().equals("null")) {
			// The else branch clears the text, so a recycled row never keeps a previous source's
			// speciality.
			viewHolder.speciality.setText(source.getSpeciality() + "");
		} else {
			viewHolder.speciality.setText("");
		}

		// set onclick listeners
		viewHolder.registerButton.setOnClickListener(new RegisterClickListener(this, source));

		this.notifyDataSetChanged();

		return convertView;
	}

}
