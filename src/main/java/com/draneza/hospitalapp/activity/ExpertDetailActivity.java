/*
 * Displays one doctor handed over in the launching intent's extras as a Serializable under
 * "doctor". init fills the title, hospital, name and speciality views from it, and the back
 * control finishes the activity.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.Doctor;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 专家详情
 *
 */
public class ExpertDetailActivity extends FormsActivity {
	
	/**
	 * 标题
	 */
	@ViewInject(R.id.tvTitle)
	private TextView titleText;
	
	/**
	 * 返回按钮
	 */
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	
	/**
	 * 医院
	 */
	@ViewInject(R.id.tvHospital)
	private TextView hospitalText;
	
	/**
	 * 专家名
	 */
	@ViewInject(R.id.tvExpert)
	private TextView expertText;
	
	/**
	 * 专长
	 */
	@ViewInject(R.id.tvSpeciality)
	private TextView specialityText;
	
	/**
	 * 获取专家
	 */
	private Doctor doctor;
	
	private void init() {
		leftLayout.setVisibility(View.VISIBLE);
		Bundle bundle = super.getIntent().getExtras();
		// When no doctor is in the bundle, the text views keep their layout defaults.
		doctor = (Doctor) bundle.getSerializable("doctor");
		if (doctor != null) {
			// Name and department are joined with full-width parentheses, for example name A and
			// department B give "A（B）", used both as title and as the expert line.
			String expertName = doctor.getDoctor() + "（" + doctor.getDeptname() + "）";
			titleText.setText(expertName);
			// Appending "" makes a null hospital name or speciality show as the text "null"
			// instead of failing in setText.
			hospitalText.setText(doctor.getHosname() + "");
			expertText.setText(expertName);
			specialityText.setText(doctor.getSpeciality() + "");
		}
	}
	
	@OnClick({R.id.lltLeft, R.id.tvRight})
	public void back(View view) {
		switch(view.getId()) {
			case R.id.lltLeft:
				finish();
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_expertdetail);
		init();
	}
}
