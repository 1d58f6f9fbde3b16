/*
 * Second step of registration: shows the order that RegisterConfirmActivity placed, read from the
 * "source" extra, and submits it to "/ghAndTh". When ChargeFlag is "0", the confirm button first
 * shows a dialog whose buttons are handled by RegisterConfirmDeptListener and
 * RegisterConfirmCancelListener. For any other ChargeFlag it calls sendDeptRequest at once.
 * callback handles the reply: on stat "00" it opens RegisterConfirmSucceseActivity with the same
 * source, and otherwise it shows the server's result text.
 */
package com.draneza.hospitalapp.activity;

import android.app.AlertDialog;
import android.content.Intent;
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
import com.draneza.saf.utils.ConvertUtils;
import com.draneza.saf.utils.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterConfirmAffirmActivity extends FormsActivity {

	@ViewInject(R.id.tvTitle)
	private TextView title;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightText;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	@ViewInject(R.id.tvLocation)
	private TextView location;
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
	@ViewInject(R.id.tv_num_type)
	private TextView numType;
	@ViewInject(R.id.cbAgree)
	private CheckBox agreeCheck;
	@ViewInject(R.id.btnConfirm)
	private Button confirmButton;
	private RegisterSource source;
	private Patient patient;
	UserInfo userInfo;
	private int registerType = 1;
	/**
	 * Holds the last result text read from a "/ghAndTh" reply. It starts empty, and it is what the
	 * catch block shows when parsing fails.
	 */
	private String result = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_registerconfirm_affirm);
		initData();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		appCore.activities.add(this);
		title.setText("挂号确认");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		patient = appCore.getPatient();
		userInfo = appCore.getUserInfo();
		registerType = appCore.getFrom();

		source = (RegisterSource) getIntent().getExtras()
				.getSerializable("source");
		if (source != null) {
			location.setText(source.getYy_Name());
			numType.setText(source.getClinicType()); // 门诊类型
			if (source.getSubKs_Name() == null
					|| source.getSubKs_Name().equals("")) {
				depart.setText(source.getKs_Name() + "");
			} else {
				depart.setText(source.getSubKs_Name() + "");
			}
			// On this layout the clinicType view shows the charge, while clinicLabel below shows
			// whether the order is refundable.
			clinicType.setText(source.getCharge() + "");
			// Only "0" and "1" change the label; any other flag leaves the layout's default text.
			if (source.getRefundFlag().equals("0")) {
				clinicLabel.setText("不可退");
			}
			if (source.getRefundFlag().equals("1")) {
				clinicLabel.setText("可退");
			}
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
			price.setText(ConvertUtils.formatMoney(source.getCharge() + ""));
			doctor.setText(source.getDoctorName() + "");
			// The name was copied into source by RegisterConfirmActivity.onSuccess; appCore's
			// UserInfo is not read for display.
			name.setText(source.getUserName());
		}

	}

	/**
	 * 挂号：1.返回 2.点确定按钮，弹框
	 * 
	 * @param v
	 */
	@OnClick({ R.id.lltLeft, R.id.btnConfirm })
	public void back(View v) {
		switch (v.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		case R.id.btnConfirm:
			// ChargeFlag "0" asks for confirmation first; any other value sends immediately.
			// source must be non-null by this point.
			if (source.getChargeFlag().equals("0")) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(this); // 创建Dialog提示界面
				dialog.setTitle("");
				dialog.setMessage("即将从您的居民健康卡医疗账户扣缴挂号费，是否确认确定挂号？");
				dialog.setPositiveButton("确定挂号",
						new RegisterConfirmDeptListener(this));
				dialog.setNegativeButton("取消挂号",
						new RegisterConfirmCancelListener(this));
				dialog.create();
				dialog.show();
			} else {
				sendDeptRequest();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 接收请求结果，做响应
	 */
	@Override
	public void callback(Integer code, String url, String body) {
		if (url.contains("/ghAndTh")) {
			try {
				// This local result shadows the field. Only head.stat and head.result are read,
				// and the field keeps head.result for the dialog and the catch block.
				JSONObject result = (JSONObject) new JSONObject(body).get("head");
				String statString = result.getString("stat");
				this.result = result.getString("result");
				// Only stat "00" counts as success and forwards the unchanged source. A missing
				// stat or result key throws and goes to the catch.
				if ("00".equals(statString)) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("source", source);
					startWithBundle(RegisterConfirmSucceseActivity.class,
							bundle);
				} else {
					AlertDialog.Builder dialog = new AlertDialog.Builder(this);
					dialog.setTitle("提示");
					dialog.setMessage(this.result);
					dialog.setPositiveButton("确定", new RegisterConfirmOkListener(
							RegisterConfirmAffirmActivity.this));
					// Back and outside taps cannot dismiss this dialog, so the user must press 确定,
					// which RegisterConfirmOkListener handles.
					dialog.setCancelable(false);
					dialog.show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// Shows whatever this.result held when parsing stopped: empty on the first reply,
				// or text kept from an earlier reply.
				DialogUtils.showAlert(this, this.result);
			}
		}
	}

	@OnClick(R.id.btnCommit)
	public void goToNotice(View v) {
		startActivity(new Intent(RegisterConfirmAffirmActivity.this,
				RegisterNoticeActivity.class));
	}

	/**
	 * tradeType is fixed at "1". orderId is the value stored from the "/ghOrder" reply, and RecID
	 * is read from source as passed in.
	 */
	public void sendDeptRequest() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tradeType", "1"));
		params.add(new BasicNameValuePair("orderId", source.getOrderId()));
		params.add(new BasicNameValuePair("RecID", source.getRecID()));
		sendPostRequest(params, this, "/ghAndTh", 1);
	}
}
