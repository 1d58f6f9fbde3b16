/*
 * Shows the payment result screen for a booking. initData reads the shared pay list and "hdHyList"
 * from appCore and hides both side parts of the header. showPayInfo then fills the views from the
 * first pay-list entry and from the intent's "ReqestFee" extra. The left layout, the finish button
 * and the back key all clear appCore's values before finishing, so none of them leaves the stored
 * pay data behind.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.saf.utils.DateUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

public class RegistrationPayFeeBaodingActivity extends FormsActivity {
	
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
	@ViewInject(R.id.tv_ReqestDoctorName)
	private TextView doctorNameView;
	@ViewInject(R.id.tv_Number)
	private TextView numberView;
	@ViewInject(R.id.tv_ReqestDepartmentName)
	private TextView departmentNameView;
	
	@ViewInject(R.id.btn_over)
	private Button confirmButton;
	
	List<Map<String, Object>> payList;	
	Map<String, Object> hdHyInfo;
	
	/**
	 * Precondition: "paylist" in appCore holds at least one entry, because showPayInfo reads entry
	 * 0 directly. initData runs from onCreate after setContentView, since it writes to that
	 * layout's views.
	 */
	private void initData(){
		titleView.setText("支付结果");
		leftLayout.setVisibility(View.GONE);
		rightLayout.setVisibility(View.GONE);
		
		payList = (List<Map<String, Object>>) appCore.get("paylist");
		hdHyInfo = (Map<String, Object>) appCore.get("hdHyList");
		
		showPayInfo();
	}
	
	private void showPayInfo() {
		// The amount comes from the intent extras, not from the pay list. For example, "12.50"
		// shows as "￥12.50". With no extras, the view keeps its layout text.
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			String totalFee = bundle.getString("ReqestFee");
			transactionCodeView.setText("￥"+totalFee);
		}
		// Each value is joined with "", so a missing key shows the text "null" rather than
		// throwing.
		cusNameView.setText(payList.get(0).get("cusName")+"");//姓名
		doctorNameView.setText(payList.get(0).get("age")+"");
		String date1 = payList.get(0).get("orderDate")+"";//时间
		String time = payList.get(0).get("orderTime")+"";
		// The date and time are formatted separately and joined with a space. On a ParseException
		// the trace is printed and numberView keeps its previous text.
		try {
			numberView.setText(DateUtils.toDashDate(date1)+" "+DateUtils.formatTimeOfString(time));//时间
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Shows the "cardNoye" value with " 元" appended.
		departmentNameView.setText(payList.get(0).get("cardNoye")+" 元");//费用
	}

	/**
	 * Both ids take the same path: clear the values in appCore, then finish.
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
		setContentView(R.layout.activity_db_registration_pay_fee);
		initData();
	}
	
	/**
	 * The back key clears appCore and finishes here. The method returns false for every key, the
	 * back key included.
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
