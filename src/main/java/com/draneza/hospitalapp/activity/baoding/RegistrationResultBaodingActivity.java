/*
 * Shows the registration payment result. initData loads the shared "paylist" and "hdHyList" from
 * appCore, and showResult fills the views only when the pay list is non-empty. Most fields come
 * from the first pay-list entry. The doctor and department names come from the separate "hdHyList"
 * map. Every exit path (the left layout, the finish button and the back key) clears appCore before
 * finishing.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.os.Bundle;
import android.view.KeyEvent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;
import java.util.Map;

public class RegistrationResultBaodingActivity extends FormsActivity {
	
	@ViewInject(R.id.tvTitle)
	private TextView titleView;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightTextView;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	
	@ViewInject(R.id.tv_transaction_code)
	private TextView transactionCodeView;
	@ViewInject(R.id.tv_CusName)
	private TextView cusNameView;
	@ViewInject(R.id.tv_RequestChargeName)
	private TextView chargeNameView;
	@ViewInject(R.id.tv_ReqestDoctorName)
	private TextView doctorNameView;
	@ViewInject(R.id.tv_Number)
	private TextView numberView;
	@ViewInject(R.id.tv_ReqestDepartmentName)
	private TextView departmentNameView;
	@ViewInject(R.id.tv_ReqestDepartmentAdderss)
	private TextView departmentAddressView;
	
	@ViewInject(R.id.btn_over)
	private Button confirmButton;
	
	List<Map<String, Object>> payList;	
	Map<String, Object> hdHyInfo;
	
	/**
	 * Runs from onCreate after setContentView, since it sets text on that layout's views. Header
	 * side layouts are hidden, so the left layout is not visible here.
	 */
	private void initData(){
		titleView.setText("支付结果");
		leftLayout.setVisibility(View.GONE);
		rightLayout.setVisibility(View.GONE);
		
		payList = (List<Map<String, Object>>) appCore.get("paylist");
		hdHyInfo = (Map<String, Object>) appCore.get("hdHyList");
		
		// Nothing is shown unless the pay list is non-empty. A null pay list throws here, and the
		// catch logs it and tells the user. "hdHyList" is only there after a booking.
		try {
			if(payList.size() != 0) {
				showResult();
			}	
		} catch(Exception e) {
			Log.e("RegistrationResult", "failed to show registration result", e);
			Toast.makeText(this, "支付结果获取失败", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Reads entry 0 of the pay list. The keys here are "amount", "CusName", "RequestChargeName",
	 * "RequestDay" and "ReqestDepartmentAdderss". A key that is absent displays as "null" because
	 * of the "" concatenation. For example, an amount of 30 shows "￥30".
	 */
	private void showResult() {
		transactionCodeView.setText("￥"+payList.get(0).get("amount"));
		cusNameView.setText(payList.get(0).get("CusName")+"");
		chargeNameView.setText(payList.get(0).get("RequestChargeName")+"");
		numberView.setText(payList.get(0).get("RequestDay")+"");
		departmentAddressView.setText(payList.get(0).get("ReqestDepartmentAdderss")+"");
		// When the map is absent, the doctor and department views keep whatever the layout gives
		// them, and the other fields are still shown.
		if (hdHyInfo != null) {
			doctorNameView.setText(hdHyInfo.get("ReqestDoctorName")+"");
			departmentNameView.setText(hdHyInfo.get("ReqestDepartmentName")+"");
		}
	}
	
	/**
	 * Both ids clear appCore's shared values and then finish, so leaving this screen drops the pay
	 * data either way.
	 */
	@OnClick({R.id.lltLeft,R.id.btn_over})
	public void back(View v) {
		switch (v.getId()) {
		case R.id.lltLeft:
			appCore.clearValues();
			finish();
			break;
		case R.id.btn_over:
			appCore.clearValues();
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_db_registration);
		initData();
	}
	
	/**
	 * The back key clears appCore and finishes. The method returns false for every key code.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)  {
			appCore.clearValues();
			finish();
		}
		return false;
	}
	
}
