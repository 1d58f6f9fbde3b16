/*
 * Screen shown after a registration succeeds. It inflates its layout, declares ten
 * xUtils-annotated text views for the registration details, and reads a serialized RegisterRecord
 * from the "record" extra. The back area closes the screen.
 */
package com.draneza.hospitalapp.activity.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.RegisterRecord;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class RegisterSuccessActivity extends FormsActivity{
	@ViewInject(R.id.tvName)
	private TextView nameView;
	@ViewInject(R.id.tvSerialNo)
	private TextView serialNoView;
	@ViewInject(R.id.tvClinicType)
	private TextView clinicTypeView;
	@ViewInject(R.id.tvClinicLabel)
	private TextView clinicLabelView;
	@ViewInject(R.id.tvTime)
	private TextView timeView;
	@ViewInject(R.id.tvDoctor)
	private TextView doctorView;
	@ViewInject(R.id.tvDepart)
	private TextView departView;
	@ViewInject(R.id.tvLocation)
	private TextView locationView;
	@ViewInject(R.id.tvChargeType)
	private TextView chargeTypeView;
	@ViewInject(R.id.tvNote)
	private TextView noteView;
	
	/**
	 * Click handler for the back area. It calls the inherited finish to close the screen.
	 */
	@OnClick(R.id.leftLayout)
	public void finish(View v){
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registersuccess);
		// getSerializableExtra returns null when the extra is missing, and the cast passes null
		// through. An extra of another Serializable type throws ClassCastException here.
		RegisterRecord record = (RegisterRecord) getIntent().getSerializableExtra("record");
	}
	
}
