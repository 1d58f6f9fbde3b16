/*
 * Final registration screen: displays the booked order from the "source" extra. initData turns the
 * source's refund flag, charge and charge flag into status labels, and hides the charge row when
 * there is no charge. The single confirm button ends the flow that the earlier screens recorded in
 * appCore.activities.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.Patient;
import com.draneza.hospitalapp.http.bean.RegisterSource;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class RegisterConfirmSucceseActivity extends FormsActivity {
	@ViewInject(R.id.tvTitle)
	private TextView title;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightText;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	/**
	 * Here the layout's tvLocation view shows the refund status; the hospital name goes to area.
	 */
	@ViewInject(R.id.tvLocation)
	private TextView refundText;
	@ViewInject(R.id.tvName)
	private TextView name;
	@ViewInject(R.id.tvClinicType)
	private TextView clinicType;
	@ViewInject(R.id.tvClinicLabel)
	private TextView clinicLabel;
	@ViewInject(R.id.tvTime)
	private TextView time;
	@ViewInject(R.id.tvDoctor)
	private TextView doctor;
	@ViewInject(R.id.tvDepart)
	private TextView depart;
	@ViewInject(R.id.tvPrice)
	private TextView price;
	@ViewInject(R.id.tvarey)
	private TextView area;
	@ViewInject(R.id.tv_jf_stat)
	private TextView payStatus;
	@ViewInject(R.id.tvOher)
	private TextView otherText;
	@ViewInject(R.id.tvShowText)
	private TextView chargeText;
	@ViewInject(R.id.tv_total_fee)
	private TextView totalFee;
	@ViewInject(R.id.tv)
	private TextView hiddenLabel;
	@ViewInject(R.id.cbAgree)
	private CheckBox agreeCheck;
	@ViewInject(R.id.btnConfirm)
	private Button confirmButton;
	private RegisterSource source;
	private Patient patient;
	private UserInfo userInfo;
	private String tempText1;
	private String tempText2;
	private String tempText3;
	private String tempText4;
	private String tempText5;
	private int registerType = 1;

	/**
	 * 初始化数据
	 */
	private void initData() {
		appCore.activities.add(this);
		title.setText("挂号结果");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		patient = appCore.getPatient();
		userInfo = appCore.getUserInfo();
		registerType = appCore.getFrom();
		// 取出挂号信息
		source = (RegisterSource) getIntent().getExtras()
				.getSerializable("source");
		if (source != null) {
			name.setText(source.getUserName());
			clinicLabel.setText(source.getClinicType() + "");
			doctor.setText(source.getDoctorName() + "");
			// Same formatting as the earlier screens: "08:00:00至11:30:00" is shown as
			// "08:00-11:30".
			if (source.getTimeDesc().contains("至")) {
				String[] temp = source.getTimeDesc().split("至");
				String startTime = temp[0].substring(0, 5);
				String endTime = temp[1].substring(0, 5);
				String newTimeDesc = startTime + "-" + endTime;
				time.setText(source.getVisitDate() + "  " + newTimeDesc);
			} else {
				time.setText(source.getVisitDate() + "  "
						+ source.getTimeDesc());
			}
			// Flags "0", "1" and "2" map to not refundable, refundable and refunded; other values
			// keep the layout's text. Because the constant is on the left, a null flag does not
			// throw.
			if ("0".equals(source.getRefundFlag())) {
				refundText.setText("不可退");
			}
			if ("1".equals(source.getRefundFlag())) {
				refundText.setText("可退");
			}
			if ("2".equals(source.getRefundFlag())) {
				refundText.setText("已退");
			}
			totalFee.setText(source.getCharge());
			// Only an exactly empty SubKs_Name falls back to Ks_Name.
			if (!"".equals(source.getSubKs_Name())) {
				depart.setText(source.getSubKs_Name() + "");
			} else {
				depart.setText(source.getKs_Name() + "");
			}
			area.setText(source.getYy_Name() + "");
			if ("0".equals(source.getChargeFlag())) {
				otherText.setText("");
			} else {
				otherText.setText("");
			}
			// An empty charge or the literal text "null" hides both the label and the value;
			// otherwise the value is shown. getCharge() is dereferenced, so it must not be null.
			if (source.getCharge().equals("")
					|| source.getCharge().equals("null")
					|| source.getCharge().equals(null)) {
				hiddenLabel.setVisibility(View.GONE);
				chargeText.setVisibility(View.GONE);
			} else {
				chargeText.setText(source.getCharge() + "");
			}
			// ChargeFlag "0" shows as paid; every other value, including null, shows as unpaid.
			if ("0".equals(source.getChargeFlag())) {
				payStatus.setText("已缴费");
			} else {
				payStatus.setText("未缴费");
			}
		}

	}

	@OnClick({ R.id.lltLeft })
	public void back(View v) {
		switch (v.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is inflated before initData because initData writes into its views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_registerconfirm_succese);
		initData();
	}

	@OnClick(R.id.btnConfirm)
	public void refund(View v) {
		// Confirm calls appCore.finishActivities(), the counterpart of each screen adding
		// itself to appCore.activities.
		appCore.finishActivities();
	}
}
